/*
 * Full-screen activity that plays a rewarded ad video from a NativeAdData passed in the launching
 * intent, and fills the app title, description, icon and action button from the same data.
 * onCreate builds a VideoPlayView and wires its state callbacks to show or hide the cover, side
 * panel, sound and close views. It starts playback once loading completes. The activity shares a
 * cache with other code through BlacklistKeys.entries, keyed by the ad data's hashCode: onCreate
 * reads the matching CachedAd and finish removes the entry. Lifecycle callbacks pause, resume and
 * release the player.
 */
package com.xyz.body.ad.internal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talvanix.chopaaccessib.R

import org.json.JSONException
import org.json.JSONObject

import tv.danmaku.ijk.media.player.IMediaPlayer

import unnamed.AdLoadHelper
import unnamed.AdSdkManager
import unnamed.BackClickListener
import unnamed.BlacklistKeys
import unnamed.CachedAd
import unnamed.CloseClickListener
import unnamed.DownloadButtonClickListener
import unnamed.Dispatcher
import unnamed.ImageLoader
import unnamed.MuteToggleClickListener
import unnamed.NativeAdData
import unnamed.PlaybackState
import unnamed.ThreadUtils

class RewardAdStyle2Activity : AppCompatActivity() {
    /**
     * Created in onCreate. Lifecycle methods check it for null because onCreate can finish before
     * creating it.
     */
    @JvmField var videoPlayView: VideoPlayView? = null
    var cachedAd: CachedAd? = null
    @JvmField var canPlay = true
    var adData: NativeAdData? = null

    override fun finish() {
        super.finish()
        val data = adData
        // Removes the cache entry that onCreate looked up, using the same hashCode key. Nothing is
        // removed when onCreate found no ad data.
        if (data != null) BlacklistKeys.entries.remove(data.hashCode())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLoadHelper.setFullScreen(this, true)
        // A missing or null "data" extra ends the activity at once, before any layout is set.
        adData = intent.getSerializableExtra("data") as NativeAdData?
        if (adData == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_reward_ad_style2)
        val data = this.adData!!
        cachedAd = BlacklistKeys.entries.get(data.hashCode()) as CachedAd?
        ThreadUtils.runOnBackgroundThread(object : Runnable {
            override fun run() {
                if (!PlaybackState.isCompleted()) findViewById<View>(R.id.iv_close).visibility =
                    View.VISIBLE
            }
        })
        videoPlayView = VideoPlayView(this, false)
        val closeButtonTask = CloseButtonTask(this)
        videoPlayView!!.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            override fun onStateChanged(i: Int) {
            }

            override fun onPrepared(i: Int) {
                findViewById<View>(R.id.iv_cover).setVisibility(View.INVISIBLE)
                findViewById<View>(R.id.ll_right_content).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.iv_sound).setVisibility(View.VISIBLE)
                val videoText = findViewById<TextView>(R.id.tv_video_time)
                val duration = videoPlayView!!.getDuration()
                // Duration is in milliseconds and is truncated to whole seconds, so 15500 ms shows
                // as 15.
                val seconds = (duration / 1000L).toString()
                videoText.setText(seconds + "")
                // The close button task is posted to the main thread one second after the video is
                // prepared.
                ThreadUtils.postMainDelayed(closeButtonTask, 1000L)
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("load_state", "")
                    Dispatcher.report("nature_load_event", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onBuffering(i: Int) {
            }

            override fun onProgress(i: Int) {
                findViewById<View>(R.id.iv_cover).setVisibility(View.INVISIBLE)
            }

            override fun onSeek(i: Int) {
            }

            override fun onCompletion() {
            }

            // On a playback error the close button is shown, a load event is reported and the
            // activity finishes.
            override fun onError(i: Int, s: String?) {
                findViewById<View>(R.id.iv_close).visibility = View.VISIBLE
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("load_state", "")
                    Dispatcher.report("nature_load_event", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                finish()
            }
        })
        val frameLayout = findViewById<ViewGroup>(R.id.frame_layout)
        // Clears the container so the new player view is its only child.
        frameLayout.removeAllViews()
        frameLayout.addView(videoPlayView)
        // When loading completes, the cover view is hidden and playback starts. The state
        // listener's onCompletion is then invoked if a listener is set.
        videoPlayView!!.setLoadCompleteListener(object : Runnable {
            override fun run() {
                val videoPlayView1 = videoPlayView!!

                videoPlayView1.coverView.setVisibility(View.GONE)
                videoPlayView1.play()
                val stateListener = videoPlayView1.stateListener
                if (stateListener != null) {
                    stateListener.onCompletion()
                }
            }
        })
        val videoUrl = data.video

        // The video URL is also given to the image loader for the cover image, which stays visible
        // until onPrepared or onProgress hides it.
        ImageLoader.with(this).load(videoUrl).into(findViewById<ImageView>(R.id.iv_cover))
        videoPlayView!!.setVideoUrl(videoUrl)
        findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.iv_close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.iv_sound).setOnClickListener(MuteToggleClickListener(this))
        val name = findViewById<TextView>(R.id.tv_title)

        name.setText(data.appName)
        findViewById<TextView>(R.id.tv_desc).setText(data.appDesc)
        findViewById<TextView>(R.id.iv_ad_tag).setText(data.adSourceSign)
        val button = findViewById<TextView>(R.id.btn_action)

        var buttonText = data.downloadButton

        // When the advertised package is already installed, the action button gets an empty label
        // instead of the download text.
        if (!TextUtils.isEmpty(data.appPackageName) && AdSdkManager.isPackageInstalled(data.appPackageName)) {
            buttonText = ""
        }
        button.setText(buttonText)
        ImageLoader.with(this).load(data.appIcon)
            .into(findViewById<ImageView>(R.id.iv_app_icon))
        button.setOnClickListener(DownloadButtonClickListener(this))
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (this.videoPlayView != null) {
            (this.videoPlayView!!.mediaPlayer as IMediaPlayer).stop()
            (this.videoPlayView!!.mediaPlayer as IMediaPlayer).release()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (this.videoPlayView != null) {
            // The paused flag is set even when the player is not playing, but pause is called only
            // if it is.
            this.videoPlayView!!.paused = true
            if ((this.videoPlayView!!.mediaPlayer as IMediaPlayer).isPlaying()) {
                (this.videoPlayView!!.mediaPlayer as IMediaPlayer).pause()
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        if (this.videoPlayView != null) {
            // Playback restarts on every resume, including the first resume right after onCreate.
            this.videoPlayView!!.play()
        }
    }

    /**
     * The empty body skips the superclass call, so the system back action does not close this
     * screen.
     */
    override fun onBackPressed() {
    }
}

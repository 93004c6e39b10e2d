/*
 * Lets the user pick a media item from a list, preview it in a video view with a seek bar, and
 * then either pull its audio out in a chosen format or combine it with a second item. The work
 * runs through FFmpegCmd or a worker coroutine, and finishExtract ends the screen. pickerState
 * records the current step; showPicker and showEditor set it and switch view visibility, and
 * handleBack walks backward by its ordinal. outputType comes from the launching intent and decides
 * the output folder, the file location and the conversion path in convertMedia. Playback progress
 * is a self-reposting runnable that pausePlayback and onDestroy stop.
 */
package com.z.a3.search2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R
import com.dfz.ffmpeg.FFmpegCmd
import com.base.ui.activity.BaseActivity2
import com.widget.view.text.StyledTextView
import com.ui.tabs.StatusBarView
import com.noober.background.view.BLEditText
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.z.a3.search.SearchActivity
import com.z.app.search2.video.TextureVideoView
import java.io.File
import java.util.Locale
import unnamed.ActionHandler
import unnamed.AdRunnable
import unnamed.AppFlags
import unnamed.AudioFormat
import unnamed.BaseMarker
import unnamed.ClearHandler
import unnamed.CloseHandler
import unnamed.ComposeType
import unnamed.ContentPanelBinding
import unnamed.CoroutineLauncher
import unnamed.ExtractWorker
import unnamed.FooterHandler
import unnamed.FormatClickListener
import unnamed.ItemData
import unnamed.ListItem2
import unnamed.MediaListAdapter
import unnamed.OutputFiles
import unnamed.PerfLogger
import unnamed.PermissionResultCallback
import unnamed.PlayerCompletionListener
import unnamed.ErrorHandler2
import unnamed.PreparedListener
import unnamed.RefreshAction
import unnamed.RequestFactory
import unnamed.SearchClearHandler
import unnamed.SearchTextWatcher
import unnamed.SeekListener
import unnamed.StoragePermissionCallback
import unnamed.StringDecoder
import unnamed.ToggleSelectLambda
import unnamed.VideoListLoader

class ExtractActivity : BaseActivity2<ContentPanelBinding>() {

    /**
     * Handles to running coroutine work. onDestroy cancels both, and startStartComposeTask cancels
     * composeJob before replacing it.
     */
    var extractJob: BaseMarker? = null
    var composeJob: BaseMarker? = null

    /**
     * Set from the intent extra in onCreate. AUDIO_EXTRACT uses the music folder, OutputFiles.root
     * and the audioFormat extension; every other type uses the DCIM folder and OutputFiles.cache.
     */
    var outputType: ComposeType = ComposeType.AUDIO_EXTRACT
    /**
     * Its ordinal drives handleBack, so the enum's constant order is part of the back behaviour.
     */
    var pickerState: PickerMode = PickerMode.VIDEO_SELECT

    /**
     * selectedItem is the source that is previewed and converted; showEditor and convertMedia stop
     * early when it is null. When overlayItem is non-null, convertMedia takes the two-input path
     * and showEditor shows its title in footerView.
     */
    var selectedItem: ListItem2? = null
    var overlayItem: ListItem2? = null

    /**
     * Picks which format row starts highlighted in initViews and gives the output extension for
     * AUDIO_EXTRACT.
     */
    var audioFormat = AudioFormat.MP3

    /**
     * Backs the list shown by showPicker. Its selected item decides whether confirmButton appears
     * selected.
     */
    val itemAdapter = MediaListAdapter(
        ItemSelectHandler(this)
    )
    val historyAdapter = MediaListAdapter(
        HistoryItemHandler(this)
    )

    var formats: List<ListItem2> = emptyList()

    /**
     * checkPermission and pickerState must both allow it before startStartComposeTask starts work.
     * When hasVideoTrack is true, convertMedia skips the audio probe and the ExtractWorker path.
     * resumeOnPrepare holds the autoPlay request from showEditor, and every pausePlayback clears
     * it.
     */
    var checkPermission = false
    var hasVideoTrack = false
    var recyclerView: String? = null
    var resumeOnPrepare = false

    /**
     * Inflates the layout through PerfLogger and looks up each bound view by id. The root must be
     * a ConstraintLayout, or the cast throws. A view that exists but has another type also fails
     * with a cast error rather than through missingView.
     */
    override fun inflateBinding(inflater: LayoutInflater): ContentPanelBinding {
        val view = PerfLogger.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427375, null, false)

        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // The arguments are positional, so their order must match ContentPanelBinding's parameter
        // order exactly.
        return ContentPanelBinding(
            view as ConstraintLayout,
            view.findViewById<BLTextView>(2131230877) ?: missingView(2131230877),
            view.findViewById<ConstraintLayout>(2131230990) ?: missingView(2131230990),
            view.findViewById<StyledTextView>(2131230996) ?: missingView(2131230996),
            view.findViewById<BLEditText>(2131231004) ?: missingView(2131231004),
            view.findViewById<View>(R.id.fake_status_bar) as StatusBarView? ?: missingView(R.id.fake_status_bar),
            view.findViewById<BLLinearLayout>(2131231046) ?: missingView(2131231046),
            view.findViewById<BLImageView>(R.id.iv_back) ?: missingView(R.id.iv_back),
            view.findViewById<AppCompatImageView>(2131231143) ?: missingView(2131231143),
            view.findViewById<BLImageView>(2131231177) ?: missingView(2131231177),
            view.findViewById<ConstraintLayout>(2131231927) ?: missingView(2131231927),
            view.findViewById<LinearLayout>(2131231935) ?: missingView(2131231935),
            view.findViewById<ConstraintLayout>(2131232126) ?: missingView(2131232126),
            view.findViewById<ConstraintLayout>(2131232128) ?: missingView(2131232128),
            view.findViewById<RecyclerView>(2131232136) ?: missingView(2131232136),
            view.findViewById<BLLinearLayout>(2131232168) ?: missingView(2131232168),
            view.findViewById<AppCompatSeekBar>(2131232175) ?: missingView(2131232175),
            view.findViewById<AppCompatImageView>(2131232269) ?: missingView(2131232269),
            view.findViewById<ImageView>(2131232387) ?: missingView(2131232387),
            view.findViewById<StyledTextView>(2131232388) ?: missingView(2131232388),
            view.findViewById<StyledTextView>(2131232394) ?: missingView(2131232394),
            view.findViewById<BLTextView>(2131232400) ?: missingView(2131232400),
            view.findViewById<StyledTextView>(2131232419) ?: missingView(2131232419),
            view.findViewById<BLTextView>(2131232438) ?: missingView(2131232438),
            view.findViewById<StyledTextView>(2131232439) ?: missingView(2131232439),
            view.findViewById<StyledTextView>(R.id.tv_title) ?: missingView(R.id.tv_title),
            view.findViewById<StyledTextView>(2131232453) ?: missingView(2131232453),
            view.findViewById<FrameLayout>(2131232469) ?: missingView(2131232469),
            view.findViewById<TextureVideoView>(2131232472) ?: missingView(2131232472)
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe cast turns a missing extra or one of another type into null, and the next line
        // maps that null to AUDIO_EXTRACT. outputType is assigned before super.onCreate, so
        // anything the base class runs during creation already sees the chosen mode.
        val mode = intent
            ?.getSerializableExtra(EXTRA_MODE) as? ComposeType

        outputType = mode ?: ComposeType.AUDIO_EXTRACT
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the format chooser, wires every click and player listener, resets the track flag and
     * ends in the picker step.
     */
    override fun initViews() {
        RequestFactory.setStatusBarMode(this, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        val formatValues = listOf(AudioFormat.MP3, AudioFormat.WAV, AudioFormat.FLAC, AudioFormat.AAC, AudioFormat.M4A)
        // Clearing first means a repeated call rebuilds the rows instead of adding duplicates.
        binding.listLayout.removeAllViews()
        formatValues.forEach { fmt ->
            val v = layoutInflater.inflate(
                R.layout.wwd_,
                binding.listLayout,
                false
            ) as TextView
            v.text = fmt.label
            // With audioFormat at MP3, only the MP3 row starts selected and the other four do not.
            v.isSelected = fmt == audioFormat
            v.setOnClickListener(FormatClickListener(this, fmt))
            binding.listLayout.addView(v)
        }

        AppFlags.bind(binding.refreshButton, RefreshAction(this))

        AppFlags.bind(binding.confirmButton, ToggleHandler(this))
        AppFlags.bind(binding.subtitleText, SearchClearHandler(this))
        AppFlags.bind(binding.thumbImage, CloseHandler(this))
        AppFlags.bind(binding.footerLayout, FooterHandler(this))
        AppFlags.bind(binding.audioFormat, ToggleSelectLambda(this))
        AppFlags.bind(binding.checkPermission, ClearHandler(this))
        AppFlags.bind(binding.actionText, ActionHandler(this))

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        hasVideoTrack = false
        binding.checkPermission.isSelected = false

        // Registering the video view as a lifecycle observer lets it follow the activity's
        // lifecycle events on its own.
        lifecycle.addObserver(binding.nativeAdView)
        scheduleRefresh()

        binding.nativeAdView.setOnPreparedListener(PreparedListener(this))
        binding.nativeAdView.setOnCompletionListener(PlayerCompletionListener(this))
        binding.nativeAdView.setOnErrorListener(ErrorHandler2(this))
        binding.seekBar.setOnSeekBarChangeListener(SeekListener(this))
        showPicker()

    }

    /**
     * Posting defers AdRunnable to the main thread's queue, so it runs after the current work,
     * such as the visibility changes in showEditor.
     */
    fun scheduleRefresh() {
        binding.adContainer.post(AdRunnable(this))
    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * With the permission granted, VideoListLoader runs in lifecycleScope, so it is cancelled when
     * the activity is destroyed. Otherwise permissionLauncher asks, and PermissionResultCallback
     * handles the answer.
     */
    override fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
            CoroutineLauncher.launch(lifecycleScope, null, null, VideoListLoader(this, null), 3, null)
        } else {
            permissionLauncher.launch(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Both launchers are registered in property initializers during construction, because the
     * Activity Result API needs registration before the activity reaches STARTED.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), StoragePermissionCallback(this))

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * 没有任何资源加载,让空页面显示
     */
    fun setEmptyVisible(visible: Boolean) {
        // showPicker passes itemCount == 0, so these two views show only while the list is empty.
        binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.loadingIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * While the player is playing, copies the position to the seek bar and the time label and
     * reposts itself one second later. Once playback stops, it does not repost, so the loop ends
     * by itself.
     */
    val progressRunnable = object : Runnable {
        override fun run() {
            if (binding.nativeAdView.isPlaying()) {
                val pos = binding.nativeAdView.getCurrentPosition().toInt()
                binding.seekBar.progress = pos
                binding.secondaryView.text = binding.nativeAdView.formatTime(pos)
                binding.rootLayout.postDelayed(this, 1_000L)
            }
        }
    }

    override fun onDestroy() {
        // The callbacks go first so that a pending progress update never reads the player after
        // the release below. super.onDestroy runs last.
        binding.rootLayout.removeCallbacks(progressRunnable)
        extractJob?.let { CoroutineLauncher.cancel(it, null, 1, null) }
        composeJob?.let { CoroutineLauncher.cancel(it, null, 1, null) }
        binding.nativeAdView.apply {
            releasePlayer()
            surface?.release()
            surface = null
        }
        super.onDestroy()
    }

    /**
     * 启动合成/选择
     */
    fun startStartComposeTask(str: String, boolean: Boolean) {
        if (pickerState == PickerMode.AUDIO_SELECT && checkPermission) {
            composeJob?.let { CoroutineLauncher.cancel(it, null, 1, null) }
            composeJob = CoroutineLauncher.launch(lifecycleScope, null, null, ComposeWorker(boolean, str, this, null), 3, null)
        }
    }

    /**
     * Checks the item types for compose mode, picks the output folder, checks free space and then
     * chooses a conversion path. Each failed check shows a toast and returns without starting any
     * work.
     */
    fun convertMedia(outputPath: String) {
        val item = selectedItem ?: return
        if (outputType == ComposeType.AUDIO_VIDEO_COMPOSE) {
            // The subtitle and path are joined and lowercased, then matched by substring against
            // the allowed list.
            val sourceType = (item.subtitle + " " + item.path).lowercase()
            val validPrefixes = listOf<String>()
            if (!validPrefixes.any { sourceType.contains(it) }) {
                Toast.makeText(
                    this,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        val overlay = overlayItem
        if (outputType == ComposeType.AUDIO_VIDEO_COMPOSE && overlay != null) {
            val sourceType = (overlay.subtitle + " " + overlay.path).lowercase()
            val validPrefixes = listOf<String>()
            if (!validPrefixes.any { sourceType.contains(it) }) {
                Toast.makeText(
                    this,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        val outputDir = when (outputType) {
            ComposeType.AUDIO_EXTRACT ->
                File(
                    Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_MUSIC + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            else ->
                File(
                    Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
        }

        // The required space is the larger of the source size and 52428800 bytes (50 MiB). A
        // 10,000,000-byte source needs more than 52428800 bytes free, and a 200,000,000-byte
        // source needs more than 200,000,000. A free space exactly equal to the requirement also
        // fails.
        val extra = File(item.path).length()
        // The folder is created before usableSpace is read, because File.getUsableSpace returns 0
        // for a path that does not exist, which would always fail the check.
        outputDir.mkdirs()
        val required = extra.coerceAtLeast(52428800L)
        val usable = outputDir.usableSpace
        if (usable <= required) {
            Toast.makeText(
                this,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // AUDIO_EXTRACT always goes to FFmpeg. Other types with no overlay use FFmpeg when
        // hasVideoTrack is set and ExtractWorker otherwise. With an overlay, they probe the source
        // for audio first.
        when (outputType) {
            ComposeType.AUDIO_EXTRACT -> {
                val outputFile = OutputFiles.build(
                    OutputFiles.root(),
                    outputPath,
                    audioFormat.extension
                )
                runFfmpeg(
                    emptyArray(),
                    outputFile,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            else -> {
                val outputFile = OutputFiles.build(
                    OutputFiles.cache(),
                    outputPath,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val overlayItem = overlayItem
                if (overlayItem == null) {
                    if (hasVideoTrack) {
                        runFfmpeg(
                            emptyArray(),
                            outputFile,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        CoroutineLauncher.launch(
                            lifecycleScope, null, null,
                            ExtractWorker(this, outputFile, item, null), 3, null
                        )
                    }
                } else {
                    // The probe runs only when hasVideoTrack is false. Any exception from
                    // setDataSource or the metadata read counts as false.
                    val hasAudioOnly = if (hasVideoTrack) false else {
                        val probe = MediaMetadataRetriever()
                        try {
                            probe.setDataSource(item.path)
                            probe.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) ==
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } catch (e: Exception) {
                            false
                        } finally {
                            // runCatching keeps a failure in release from replacing the probe's
                            // result.
                            runCatching { probe.release() }
                        }
                    }
                    val extArray = if (hasAudioOnly) emptyArray<String>() else emptyArray<String>()
                    runFfmpeg(
                        extArray,
                        outputFile,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

            }
        }
    }

    /**
     * Inside run, this is the argument array, so the labelled this@ExtractActivity passes the
     * activity to FfmpegResultListener with the output file and both messages.
     */
    fun runFfmpeg(extArray: Array<String>, outputFile: File, message: String, errorMessage: String) {
        extArray.run {
            FFmpegCmd.execute(this, FfmpegResultListener(this@ExtractActivity, message, outputFile, errorMessage))
        }
    }

    /**
     * Switches the views to the editor before checking selectedItem, so the editor layout appears
     * even when there is no item to load. bottomBar shows only for AUDIO_EXTRACT and headerLayout
     * only for AUDIO_VIDEO_COMPOSE.
     */
    fun showEditor(autoPlay: Boolean) {
        pickerState = PickerMode.EDITOR
        binding.overlayView.text = when (outputType) {
            ComposeType.AUDIO_EXTRACT ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        binding.subtitleText.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        setEmptyVisible(false)
        binding.contentLayout.visibility = View.VISIBLE
        binding.confirmButton.visibility = View.GONE
        binding.toolbar.visibility = View.GONE

        binding.bottomBar.visibility = if (outputType == ComposeType.AUDIO_EXTRACT) View.VISIBLE else View.GONE
        binding.headerLayout.visibility = if (outputType == ComposeType.AUDIO_VIDEO_COMPOSE) View.VISIBLE else View.GONE
        val vol =
            overlayItem?.title ?:
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.footerView.text = vol
        scheduleRefresh()
        val item = selectedItem ?: return
        // Any current playback is paused before the new request is stored, since pausePlayback
        // would otherwise clear resumeOnPrepare.
        pausePlayback()
        resumeOnPrepare = autoPlay
        binding.seekBar.progress = 0
        binding.secondaryView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // duration in milliseconds -> seconds
        val durationSecs = (item.duration / 1000L).coerceAtLeast(0L)
        // For a duration of 125300, integer division gives 125 seconds, which is 2 minutes and 5
        // seconds. A negative duration is clamped to 0:0.
        val minutes = durationSecs / 60L
        val seconds = durationSecs % 60L
        binding.dialogView.text =
            String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), minutes, seconds)
        scheduleRefresh()
        binding.nativeAdView.setDataSource(item.path)
        // prepareAsync returns at once. Readiness arrives later through the PreparedListener set
        // in initViews.
        binding.nativeAdView.mediaPlayer?.prepareAsync()
    }

    /**
     * pause is called only while playing, since MediaPlayer.pause in other states throws
     * IllegalStateException. The play toggle is deselected and the progress loop stops.
     */
    fun pausePlayback() {
        resumeOnPrepare = false
        val player = binding.nativeAdView
        if (player.isPlaying()) {
            player.mediaPlayer?.pause()
        }
        binding.thumbImage.isSelected = false
        binding.rootLayout.removeCallbacks(progressRunnable)
    }

    fun startPlayback() {
        binding.nativeAdView.mediaPlayer?.start()
        binding.thumbImage.isSelected = true
        // Removing before posting keeps a single progress chain. The first update arrives one
        // second after start.
        binding.rootLayout.removeCallbacks(progressRunnable)
        binding.rootLayout.postDelayed(progressRunnable, 1_000L)
    }

    fun refreshSelection() {
        binding.confirmButton.isSelected = itemAdapter.getSelectedItem() != null
    }

    fun showPicker() {
        // Pauses first so that nothing keeps playing behind the list. The list then goes back to
        // itemAdapter whatever it showed before.
        pausePlayback()
        pickerState = PickerMode.VIDEO_SELECT
        binding.overlayView.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.subtitleText.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        binding.toolbar.visibility = View.GONE
        binding.loadingIcon.setImageResource(2131165512)
        binding.progressView.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.recyclerView.adapter = itemAdapter
        setEmptyVisible(itemAdapter.itemCount == 0)
        refreshSelection()
    }

    /**
     * VIDEO_SELECT finishes the activity, EDITOR returns to the picker, and AUDIO_SELECT returns
     * to the editor without autoplay.
     */
    fun handleBack() {
        pausePlayback()
        // Steps back according to the position of the current state in PickerMode
        when (pickerState.ordinal) {
            0 -> finish()
            1 -> showPicker()
            2 -> showEditor(false)
        }
    }

    /** The steps of the screen, in the order that back goes through them. */
    enum class PickerMode {
        VIDEO_SELECT, EDITOR, AUDIO_SELECT
    }

    /**
     * EXTRA_MODE is the single key shared by createIntent and onCreate.
     */
    companion object {
        @JvmField
        val EXTRA_MODE: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The enum value is stored as a Serializable extra, which onCreate reads back with
         * getSerializableExtra.
         */
        @JvmStatic
        fun createIntent(context: Context, mode: ComposeType): Intent =
            Intent(context, ExtractActivity::class.java).putExtra(EXTRA_MODE, mode)

        /**
         * Hides the loading state first in both outcomes. On failure, it shows the given message
         * and leaves the activity open. On success, it broadcasts an intent carrying the output
         * file's Uri, shows a toast, opens SearchActivity for AUDIO_EXTRACT, and then finishes.
         */
        @JvmStatic
        fun finishExtract(activity: ExtractActivity, success: Boolean, outputFile: File, message: String) {
            activity.hideLoading()

            if (!success) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                return
            }

            val scanIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            scanIntent.data = Uri.fromFile(outputFile)
            activity.sendBroadcast(scanIntent)

            Toast.makeText(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()

            if (activity.outputType == ComposeType.AUDIO_EXTRACT) {
                val audioItem = ItemData()
                // The id is the absolute path's hash, so the same output path always gives the
                // same id. Only uri and title carry real data; path, subtitle, description and
                // duration stay empty or zero.
                audioItem.id = outputFile.absolutePath.hashCode()
                audioItem.uri = Uri.fromFile(outputFile).toString()
                audioItem.title = outputFile.nameWithoutExtension
                audioItem.path = ""
                audioItem.subtitle = ""
                audioItem.duration = 0
                audioItem.description = ""
                // Hands over a one-item list with start index 0, so the new file is both the
                // chosen item and the whole list.
                SearchActivity.start(
                    activity,
                    audioItem,
                    arrayListOf(audioItem),
                    0
                )
            }
            // Reached on every successful outcome, whatever the output type.
            activity.finish()
        }
    }

}

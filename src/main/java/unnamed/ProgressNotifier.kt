/*
 * Sends each player progress update to the SearchActivity's seek bar and time labels. When
 * WidgetUpdater holds RemoteViews, it also updates the notification's progress bar and time texts.
 * Both positions come in as Long and are narrowed with toInt for each progress bar.
 */
package unnamed

import com.talvanix.chopaaccessib.R
import com.z.a3.search.SearchActivity

class ProgressNotifier(@JvmField val searchActivity: SearchActivity) : PlaylistPlayer.ProgressListener {

    override fun updateProgress(now: Long, total: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val title = formatTime(now)
        val title2 = formatTime(total)

        // Max is set before progress so that the new position is not clamped against the old
        // maximum.
        searchActivity.binding.seekBar.max = total.toInt()
        searchActivity.binding.seekBar.progress = now.toInt()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title2

        // ui
        searchActivity.binding.titleText.text = title
        searchActivity.binding.subtitleText.text = title2

        // notification
        val application = AppHelper.getApplication()
        val dynamicRemoteViews = WidgetUpdater.remoteViews
        // With no RemoteViews, only the in-app views are updated.
        if (dynamicRemoteViews != null) {
            dynamicRemoteViews.setProgressBar(R.id.pBar, total.toInt(), now.toInt(), false)
            dynamicRemoteViews.setTextViewText(R.id.tv_qs, formatTime(now))
            dynamicRemoteViews.setTextViewText(R.id.tv_qq, formatTime(total))
            WidgetUpdater.update(application, dynamicRemoteViews)
        }
    }
}

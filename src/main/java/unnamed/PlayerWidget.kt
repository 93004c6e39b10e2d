/*
 * Builds the home-screen widget and handles its button broadcasts. onUpdate creates the
 * RemoteViews, wires each button to an explicit broadcast back to this class, shows the current
 * title and stores the views in WidgetUpdater. onReceive runs the matching playlist action and
 * then refreshes the title through those stored views. Until the first onUpdate has stored views,
 * button presses still control playback but the title is not refreshed.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.talvanix.chopaaccessib.R

/** The player's home-screen widget: the track, its progress, and previous, play/pause and next. */
class PlayerWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        views.setOnClickPendingIntent(R.id.iv_widget_previous, action(context, ACTION_PREVIOUS))
        views.setOnClickPendingIntent(R.id.iv_widget_play, action(context, ACTION_TOGGLE))
        views.setOnClickPendingIntent(R.id.iv_widget_next, action(context, ACTION_NEXT))
        val playlist = PlaylistPlayer.playlist
        // getOrNull makes an empty playlist or an out-of-range index show an empty title instead
        // of throwing.
        views.setTextViewText(R.id.tv_widget_title, playlist.getOrNull(PlaylistPlayer.currentIndex)?.title ?: "")
        // Stored so that onReceive and the playback listener can update this same view set later.
        WidgetUpdater.remoteViews = views
        manager.updateAppWidget(ids, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_PREVIOUS -> PlaylistPlayer.playPrevious()
            ACTION_TOGGLE -> PlaylistPlayer.togglePlayback(true)
            ACTION_NEXT -> PlaylistPlayer.playNext()
            else -> return super.onReceive(context, intent)
        }
        // Null until onUpdate has run once, and then the title refresh is skipped.
        val views = WidgetUpdater.remoteViews ?: return
        val playlist = PlaylistPlayer.playlist
        views.setTextViewText(R.id.tv_widget_title, playlist.getOrNull(PlaylistPlayer.currentIndex)?.title ?: "")
        WidgetUpdater.update(context, views)
    }

    /**
     * Each action gets its own request code from its hash. FLAG_IMMUTABLE stops the launcher from
     * altering the intent.
     */
    private fun action(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(), Intent(context, PlayerWidget::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        // Actions are namespaced with the app package, and the intents name this class explicitly,
        // so only this receiver gets them.
        const val ACTION_PREVIOUS = "com.talvanix.chopaaccessib.player.PREVIOUS"
        const val ACTION_TOGGLE = "com.talvanix.chopaaccessib.player.TOGGLE"
        const val ACTION_NEXT = "com.talvanix.chopaaccessib.player.NEXT"
    }
}

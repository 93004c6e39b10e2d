/*
 * Keeps the widget's RemoteViews in a shared field and refreshes every PlayerWidget instance with
 * them. setRefreshing writes the current track title and the play button image into those views.
 * It then calls update, which pushes them through AppWidgetManager.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.talvanix.chopaaccessib.R

/** Keeps the player widget's views and pushes them to the home screen. */
object WidgetUpdater {

    /** The widget's views, once a widget is on the home screen. */
    @JvmField
    var remoteViews: RemoteViews? = null

    /** Shows the track and the play or the pause state on the widget. */
    @JvmStatic
    fun setRefreshing(playing: Boolean) {
        // Calls are ignored until remoteViews has been set.
        val views = remoteViews ?: return
        // An index outside the playlist, or a null title, shows an empty title.
        views.setTextViewText(R.id.tv_widget_title, PlaylistPlayer.playlist.getOrNull(PlaylistPlayer.currentIndex)?.title ?: "")
        // While playing, the button shows the stop image; otherwise it shows the play image.
        views.setImageViewResource(R.id.iv_widget_play, if (playing) R.drawable.stop_button else R.drawable.play_button)
        update(AppHelper.getApplication(), views)
    }

    @JvmStatic
    fun update(context: Context, views: RemoteViews) {
        val manager = AppWidgetManager.getInstance(context)
        // Updates all of PlayerWidget's ids at once; with no widget placed, the id array is empty.
        manager.updateAppWidget(manager.getAppWidgetIds(ComponentName(context, PlayerWidget::class.java)), views)
    }
}

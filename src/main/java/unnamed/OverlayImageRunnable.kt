/*
 * Builds a clickable ImageView inside a full-size FrameLayout and adds that container on top of
 * the first list item's view. Size, gravity and margins come from the constructor. Taps reach
 * onClick through ClickCallback, and a Touch object built from key and tag gets the view's touch
 * events.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.core.ui.BaseActivity

class OverlayImageRunnable(
    @JvmField val views: ArrayList<ListItem>,
    @JvmField val context: BaseActivity,
    @JvmField val key: String,
    @JvmField val tag: String,
    @JvmField val text: String,
    @JvmField val imageRes: Int,
    @JvmField val imageSizeRes: Int,
    @JvmField val gravity: Int,
    @JvmField val marginLeft: Int,
    @JvmField val marginTop: Int,
    @JvmField val marginRight: Int,
    @JvmField val marginBottom: Int,
    @JvmField val onClick: () -> Unit
) : Runnable {

    override fun run() {
        // Only the first item is used. A null view means nothing is built, and an empty list
        // throws here, outside the try.
        var view: View = views[0].view ?: return

        val imageView = ImageView(context).apply {
            setImageResource(imageRes)
            // Width and height read the same dimension resource, so the image is square.
            layoutParams = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(imageSizeRes),
                resources.getDimensionPixelSize(imageSizeRes)
            ).apply {
                this.gravity = this@OverlayImageRunnable.gravity
                setMargins(marginLeft, marginTop, marginRight, marginBottom)
            }
        }

        ViewClicks.setOnClick(imageView, ClickCallback(onClick))

        val touch = Touch(imageView, context, key, tag, true, null)
        imageView.setOnTouchListener(touch)
        touch.initialize()

        val container = FrameLayout(context).apply {
            this.tag = text
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(imageView)
        }

        try {
            // A NestedScrollView holds its content in its first child
            if (view is NestedScrollView) {
                // view[0] throws when the scroll view has no child, and the catch below only logs
                // it.
                view = view[0]
            }
            // If the target is not a ViewGroup, no overlay is added and no error is raised.
            if (view is ViewGroup) {
                context.addOverlay(view, text)
                view.addView(container)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * A hand-written view binding for the activity_slider layout. inflate builds the view tree, and
 * the constructor looks up the close button, segment slider, key scroll view and key row by id
 * once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.app.slider.view.SegmentSlider
import com.talvanix.chopaaccessib.R

class SliderView(private val rootView: View) : ViewBinding {
    /**
     * findViewById runs at construction. A layout without one of these ids puts null into a
     * non-null Kotlin property, which throws right there.
     */
    @JvmField val closeButton: ImageView = rootView.findViewById(R.id.iv_back)
    @JvmField val segmentSlider: SegmentSlider = rootView.findViewById(R.id.segment_slider)
    @JvmField val keyScroll: HorizontalScrollView = rootView.findViewById(R.id.key_scroll)
    @JvmField val keyLayout: LinearLayout = rootView.findViewById(R.id.key_layout)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * A null parent with attachToRoot false leaves the root unattached, so the caller adds it
         * itself, for example through setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SliderView =
            SliderView(inflater.inflate(R.layout.activity_slider, null, false))
    }
}

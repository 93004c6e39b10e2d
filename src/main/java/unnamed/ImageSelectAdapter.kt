/*
 * Binds each ImageItem to a grid cell by sizing the image view from the screen width, loading a
 * small centre-cropped thumbnail of item.imagePath, and setting the check icon from
 * item.isChecked.
 */
package unnamed

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.scroll.ScrollActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvanix.chopaaccessib.R

internal class ImageSelectAdapter(private val activity: ScrollActivity, layoutResId: Int) :
    BaseItemAdapter<ImageItem,BaseViewHolder>(layoutResId, null){

    override fun convert(helper: BaseViewHolder, item: ImageItem) {
        val imageView = helper.getView(R.id.iv) as ImageView
        val layoutParams = imageView.layoutParams
        // This cast throws ClassCastException unless the image view sits in a ConstraintLayout.
        val layoutParams1 = layoutParams as ConstraintLayout.LayoutParams
        val screenWidth = screenWidth
        val dp5 = (this.activity as AppCompatActivity).resources.getDimension(R.dimen.mv_5).toInt()
        layoutParams1.topMargin = dp5
        layoutParams1.leftMargin = dp5
        layoutParams1.rightMargin = dp5
        layoutParams1.bottomMargin = dp5
        // The height is a quarter of the width left after eight margins, giving four columns with
        // a margin on each side: a 1080 screen and dp5 of 10 give (1080 - 80) / 4 = 250.
        layoutParams1.height = (screenWidth - dp5 * 8) / 4
        imageView.layoutParams = layoutParams1
        helper.getView<ConstraintLayout>(R.id.container).setPadding(0, 0, 0, dp5)
        (ImageLoader.with(imageView).load(item.imagePath).override(screenWidth / 8, screenWidth / 8)
                .thumbnail(0.0625f)).centerCrop().into(imageView)
        helper.getView<ImageView>(R.id.ivCheck).isSelected = item.isChecked
    }
}

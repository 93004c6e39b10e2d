/*
 * Holds one RecyclerView item's image and text views, each looked up once by id when the holder is
 * built.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class AdConfig6(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_ad_frame)
    val WeightedLabel: TextView = itemView.findViewById(R.id.sourceTextView)
}

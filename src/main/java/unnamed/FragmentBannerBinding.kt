package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.noober.background.view.BLLinearLayout
import com.ui.tabs.StatusBarView
import com.youth.banner.Banner

/** The views of the home page: the banner, the entries, the playlists and the track list. */
class FragmentBannerBinding(
    val root: CoordinatorLayout,
    val loading: AppBarLayout,
    val page: ConstraintLayout,
    val statusBar: StatusBarView,
    val topBg: ImageView,
    val ivBack: ImageView,
    val banner: Banner<BannerData, BannerFragment.BannerAdapter>,
    val llVideo: LinearLayout,
    val llKjx: LinearLayout,
    val llImage: LinearLayout,
    val glgLayout: BLLinearLayout,
    val clContent: ConstraintLayout,
    val llMsg: LinearLayout,
    val middleIndexLayout: BLLinearLayout,
    val rv: RecyclerView,
    val middleListView: RecyclerView,
    val viewTopBg: AppCompatImageView,
) {
    /** The entry to the local tracks. */
    val llClickLayout: LinearLayout
        get() = llVideo

    /** The search box that opens the online search. */
    val btnProfileG04: BLLinearLayout
        get() = middleIndexLayout
}

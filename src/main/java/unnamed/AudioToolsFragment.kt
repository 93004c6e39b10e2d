/*
 * Shows a screen of four audio tool entries and wires each entry to where it leads. When data is
 * first fetched, lazyFetchData looks up every child view of the root by id, builds
 * AudioToolsBinding from them and attaches single-click listeners. Two entries open fragments
 * through navigate, one starts ExtractActivity for audio extraction, and one runs
 * LaunchComposerLambda. If any view is missing, setup stops and an exception names that view's
 * resource.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvanix.chopaaccessib.R
import com.noober.background.view.BLConstraintLayout
import com.ui.tabs.StatusBarView
import com.app.core.base.ext.OnSingleClickListener
import com.z.a3.search2.ExtractActivity
import com.ui.tabs.text.TabTextView

class AudioToolsFragment : BaseFragment() {
    /**
     * Assigned only after every view is found in lazyFetchData, so reading it before then throws.
     */
    lateinit var binding: AudioToolsBinding

    override fun lazyFetchData() {
        // Records an event before any view is looked up.
        EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val view = rootView
        // Holds the id of the view that is looked up, so a missing one can be reported.
        var id = R.id.cl_audio_extract
        // Each lookup first stores its id in id, so an early return@missing leaves id on the view
        // that was not found; only a full pass reaches the return after the listeners.
        run missing@{
            val clAudioExtract = view.findViewById<BLConstraintLayout>(id) ?: return@missing
            id = R.id.cl_audio_video_compose
            val clAudioVideoCompose = view.findViewById<BLConstraintLayout>(id) ?: return@missing
            id = R.id.cl_local_music
            val clLocalMusic = view.findViewById<BLConstraintLayout>(id) ?: return@missing
            id = R.id.cl_piano_practice
            val clPianoPractice = view.findViewById<BLConstraintLayout>(id) ?: return@missing
            id = R.id.fake_status_bar
            // The view is fetched as a plain View and then cast, so a view of another type throws
            // ClassCastException instead of taking the missing path.
            val fakeStatusBar = view.findViewById<View>(id) as StatusBarView? ?: return@missing
            id = R.id.iv_audio_extract
            val ivAudioExtract = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_audio_extract_arrow
            val ivAudioExtractArrow = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_audio_video_compose
            val ivAudioVideoCompose = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_audio_video_compose_arrow
            val ivAudioVideoComposeArrow = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_local_music
            val ivLocalMusic = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_local_music_arrow
            val ivLocalMusicArrow = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_piano_practice
            val ivPianoPractice = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.iv_piano_practice_arrow
            val ivPianoPracticeArrow = view.findViewById<AppCompatImageView>(id) ?: return@missing
            id = R.id.tv_audio_extract
            val tvAudioExtract = view.findViewById<TabTextView>(id) ?: return@missing
            id = R.id.tv_audio_video_compose
            val tvAudioVideoCompose = view.findViewById<TabTextView>(id) ?: return@missing
            id = R.id.tv_local_music
            val tvLocalMusic = view.findViewById<TabTextView>(id) ?: return@missing
            id = R.id.tv_piano_practice
            val tvPianoPractice = view.findViewById<TabTextView>(id) ?: return@missing
            id = R.id.view_top_bg
            val viewTopBg = view.findViewById<AppCompatImageView>(id) ?: return@missing
            // The root view itself is cast to ConstraintLayout, so a root of another type throws
            // here.
            binding = AudioToolsBinding(
                view as ConstraintLayout,
                clAudioExtract, clAudioVideoCompose, clLocalMusic, clPianoPractice, fakeStatusBar,
                ivAudioExtract, ivAudioExtractArrow, ivAudioVideoCompose, ivAudioVideoComposeArrow, ivLocalMusic,
                ivLocalMusicArrow, ivPianoPractice, ivPianoPracticeArrow, tvAudioExtract, tvAudioVideoCompose, tvLocalMusic, tvPianoPractice,
                viewTopBg
            )
            // OnSingleClickListener wraps each handler, so every entry goes through the same
            // listener type.
            binding.clLocalMusic.setOnClickListener(OnSingleClickListener {
                val fragment = ItemSearchFragment()
                navigate(fragment)
            })
            binding.clPianoPractice.setOnClickListener(OnSingleClickListener {
                val fragment = AudioPianoFragment()
                navigate(fragment)
            })
            binding.clAudioExtract.setOnClickListener(OnSingleClickListener {
                startActivity(ExtractActivity.createIntent(requireContext(), ComposeType.AUDIO_EXTRACT))
            })
            // Unlike the inline handlers above, this one is a LaunchComposerLambda built with the
            // fragment.
            binding.clAudioVideoCompose.setOnClickListener(OnSingleClickListener(LaunchComposerLambda(this)))
            // Skips the error path, which only a failed lookup reaches.
            return
        }
        // getResourceName turns the id left by the failed lookup into its full resource name for
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The layout for this fragment; lazyFetchData needs it to hold every id it looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.rm0w
    }
}

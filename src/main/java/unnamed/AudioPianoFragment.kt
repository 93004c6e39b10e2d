/*
 * A BaseFragment that inflates audio_piano_fragment and does nothing when its lazy fetch runs.
 */
package unnamed

/** The piano practice page of the audio tools; the tree holds no piano, so the page is empty. */
class AudioPianoFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.audio_piano_fragment

    override fun lazyFetchData() {
    }
}

/*
 * Turns the app bar's offset into two switches on a HeaderFooterLinker.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/** Lets the content refresh only while the app bar is fully open, and load more once it is collapsed. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HeaderFooterLinker linker;

    public AppBarOffsetListener(HeaderFooterLinker linker) {
        this.linker = linker;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully open and goes negative as it collapses.
        linker.nestedEnabled = verticalOffset >= 0;
        // With a 300 px scroll range, consume turns on only at offset -300.
        linker.consumeEnabled = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
    }
}

/*
 * Passes one LabelHost both to the base wrapper and to its own field, so the item index and the
 * label view are answered by that same object.
 */
package unnamed;

import android.widget.TextView;

/** A GDT ad's template that has a label view. */
public class LabelWrapper extends AdBannerWrapper implements LabelHost {
    public final LabelHost host;

    public LabelWrapper(LabelHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public void setItemIndex(int position) {
        host.setItemIndex(position);
    }

    @Override
    public TextView getLabelView() {
        return host.getLabelView();
    }
}

/*
 * Holds the views of a feed ad item, its root layout and two image views, and gives the root back
 * as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

public final class FeedAdItemBinding implements ViewBinding {

     public final BLConstraintLayout root;

     public final ImageView primaryImage;

     public final ImageView secondaryImage;

    /**
     * a1Photo becomes primaryImage and a1RightIcon becomes secondaryImage.
     */
    public FeedAdItemBinding( BLConstraintLayout root,  ImageView a1Photo,  ImageView a1RightIcon, TextView a1Title) {
        this.root = root;
        this.primaryImage = a1Photo;
        this.secondaryImage = a1RightIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }


}

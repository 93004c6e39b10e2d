/*
 * View-binding holder for a native ad layout whose root is a ConstraintLayout. The constructor
 * stores each passed view in a final field, and getRoot hands back the root so callers can attach
 * the whole layout. Nothing here inflates or looks up views; whoever builds the binding must
 * supply the views already resolved. The parameters are grouped by view type, not in field order,
 * so a caller passing them positionally must follow the parameter list exactly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.a1.p.major.view.RoundImageView;

public final class NativeAdBinding implements ViewBinding {
  public final FrameLayout adContainer;

  public final LinearLayout actionLayout;

  public final ImageView arrowImage;

  /**
   * Typed as RoundImageView rather than plain ImageView, so code can use that class's own API
   * without a cast.
   */
  public final RoundImageView avatarImage;

  public final ImageView bannerImage;

  public final ConstraintLayout bottomLayout;

  public final TextView actionText;

  public final CardView cardView;

  public final TextView descText;

  public final ImageView closeImage;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final ImageView thumbImage;

  public final ImageView logoImage;

  public final RecyclerView recyclerView;

  public final FrameLayout mediaContainer;

  public final TextView titleText;

  // unusedLayout 不会被保存
  public NativeAdBinding(ConstraintLayout rootView, ConstraintLayout bottomLayout,
      ConstraintLayout contentLayout, ConstraintLayout unusedLayout,
      FrameLayout adContainer, FrameLayout mediaContainer,
      ImageView arrowImage, ImageView bannerImage, ImageView closeImage,
      ImageView iconImage, ImageView logoImage, ImageView thumbImage,
      RoundImageView avatarImage, CardView cardView,
      LinearLayout actionLayout, RecyclerView recyclerView,
      TextView actionText, TextView descText, TextView titleText) {
    // The first parameter is stored as rootLayout, which is the object getRoot returns.
    this.rootLayout = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.mediaContainer = mediaContainer;
    this.arrowImage = arrowImage;
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.thumbImage = thumbImage;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.actionLayout = actionLayout;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // This is the same object passed as the constructor's first argument, not a separate
    // container.
    return rootLayout;
  }
}

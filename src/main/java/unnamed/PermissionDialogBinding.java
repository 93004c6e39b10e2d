/*
 * Groups the views of a permission dialog layout as a view binding. It keeps the frame layout as
 * the root, plus the title, message and cancel text views, so callers can fill in the text and
 * attach click handlers. getRoot returns that frame layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PermissionDialogBinding implements ViewBinding {

  public final TextView cancelText;

  public final TextView messageText;

  public final FrameLayout rootLayout;

  public final TextView titleText;

  public PermissionDialogBinding(
      FrameLayout rootLayout,
      ScrollView scrollView15,
      TextView titleText,
      TextView messageText,
      TextView cancelText,
      TextView confirmText) {
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  
}

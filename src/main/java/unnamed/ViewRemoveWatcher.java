/*
 * Hierarchy listener that fires a remove callback when one specific child view is taken out of the
 * observed parent. Added children are only timed. For a removal, the removed child is compared by
 * reference with the watched view before the callback runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.a1.p.major.view.ObservableRemoveView;

public class ViewRemoveWatcher implements ViewGroup.OnHierarchyChangeListener {

  public final View view;
  public final ObservableRemoveView.OnRemoveListener removeListener;

  public ViewRemoveWatcher(ObservableRemoveView.OnRemoveListener removeListener, View child) {
    this.removeListener = removeListener;
    this.view = child;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {

    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080017l) {
      TimingLogger.log(endTime, "", System.out);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {

    long startTime = System.currentTimeMillis();
    // With a null listener the child check is skipped and only the timing runs.
    if (this.removeListener != null) {

      if (this.view == child) {

        // Exceptions from the callback are swallowed so that a failing listener cannot escape from
        // the hierarchy change that reported the removal.
        try {
          this.removeListener.onRemove();
        } catch (Exception ignored) {
        }
      }
      
    }
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080017l) {
      TimingLogger.log(endTime, "", System.out);
    }
  }
}

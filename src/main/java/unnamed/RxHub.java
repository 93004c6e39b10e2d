package unnamed;

import android.view.View;

/**
 * App-wide state shared between screens: whether an activity of the app has started; showing and hiding views.
 */
public final class RxHub {

    public static boolean foreground;

    private RxHub() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}

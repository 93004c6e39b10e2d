package unnamed;

import android.content.Context;

/** The application's full-screen ad video: whether one has been shown on its screen. */
public class AdController2 {
    private static AdController2 instance;

    public boolean shown;

    public static synchronized AdController2 create(Context context) {
        if (instance == null) {
            instance = new AdController2();
        }
        return instance;
    }

    public static AdController2 of(Context context) {
        return create(context);
    }

    public void show() {
        shown = true;
    }

    public boolean getContainer() {
        return shown;
    }
}

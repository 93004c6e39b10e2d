/*
 * A process-wide visibility flag. create and of return the one instance made from the first
 * Application passed in, and later Applications are ignored. show sets the flag, dismiss and hide
 * both clear it, and getContainer reads it.
 */
package unnamed;

import android.app.Application;

/** The app's one controller of what its full-screen videos put on screen: shown or not. */
public class AdController2 {
    private static AdController2 instance;
    public final Application application;
    public boolean visible;

    public AdController2(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so that two threads making their first call still share one instance.
     */
    public static synchronized AdController2 create(Application application) {
        if (instance == null) {
            instance = new AdController2(application);
        }
        return instance;
    }

    public static AdController2 of(Application application) {
        return create(application);
    }

    public void show() {
        visible = true;
    }

    public boolean getContainer() {
        return visible;
    }

    public void dismiss() {
        visible = false;
    }

    public void hide() {
        visible = false;
    }
}

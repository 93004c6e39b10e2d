/*
 * Each instance takes the Application from AppHelper and passes it to init, then to onCreate,
 * inside the base constructor.
 */
package unnamed;

import android.app.Application;

/**
 * The base of the account services that ServiceLocator hands out: each one starts with the app's Application as
 * it is created.
 */
public abstract class SdkBaseManager {
    public Application application;

    public SdkBaseManager() {
        Application app = AppHelper.getApplication();
        // These overrides run before the subclass's own field initializers, so a field they set
        // can be reset afterwards.
        init(app);
        onCreate(app);
    }

    public void init(Application application) {
        this.application = application;
    }

    public void onCreate(Application application) {
        this.application = application;
    }
}

/*
 * The Application subclass: it stores itself for global access and starts the app's services in a
 * fixed order when the process starts.
 */
package unnamed;

import android.app.Application;

/**
 * The app's Application: sets the app's parts going at start.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until onCreate has run.
        instance = this;
        AppHelper.init(this);
        AdSdkManager.init();
        RecordStore.loadEntries();
        ImageLoaderInitializer.init(this);
        EventTracker.getInstance(this);
        PrefStore.fetchOaid(this, true, null);
        registerActivityLifecycleCallbacks(new LifecycleDispatcher());
        ProcessLifecycleTracker.registerObserver();
        NetworkStateListener.register(this);
        ChannelConfig.setupShortcuts(this);
        SplashAdManager.INSTANCE.register(this);
        // Runs last and after AppHelper.init, because it reads AppHelper.getConfig.
        DeviceIdManager.getInstance().init(this, AppHelper.getConfig());
    }
}

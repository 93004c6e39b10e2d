/*
 * Keeps the application Context derived from any given Context and forwards getApplication to
 * AppHelper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    public Context appContext;
    public static AppContextHolder instance;

    public AppContextHolder(Context contextRef) {
        // Only the application-level context is stored, never the passed Context itself.
        this.appContext = contextRef.getApplicationContext();
    }

    public static Application getApplication() {
        return AppHelper.getApplication();
    }
}

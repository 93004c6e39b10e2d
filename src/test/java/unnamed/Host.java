/*
 * Clears the androidx.startup singleton, then reads the package's providers with their meta-data.
 * Each provider class is instantiated through Robolectric and created with its ProviderInfo.
 */
package unnamed;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The host's part of a start that Robolectric leaves out: a device creates the manifest's providers. */
public final class Host {

    private Host() {
    }

    /** Creates each provider that the manifest declares, as in a new process (androidx.startup's results reset). */
    @SuppressWarnings("unchecked")
    public static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing sInstance drops the initializer results left by earlier tests, so the providers
        // created next run their initializers again; this must come before creating them.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        try {
            // GET_META_DATA is asked for so each ProviderInfo carries its meta-data into create;
            // providers is assumed non-null, as the manifest declares some.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A missing class or package becomes an unchecked error, so setup methods that call
            // this need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

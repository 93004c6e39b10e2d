/*
 * Checks how PrefStore.fetchOaid uses the vendor id service at IdsClient's package and class. When
 * that service answers, its OAID reaches AppHelper.buildParams and the completion runnable runs;
 * when it cannot be bound, launch step 4 is still recorded in TimingTaskManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import ids.service.IdsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void theOaidComesFromTheVendorServiceWhenMsaHasNone() {
        Application app = RuntimeEnvironment.getApplication();
        // A local service whose OAID is the only non-empty id and which reports itself as
        // supported.
        IdSupplier2.IdSupplierStub vendor = new IdSupplier2.IdSupplierStub() {
            @Override
            public String getAAID(String packageName) {
                return "";
            }

            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return "vendor-oaid";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the stub itself; attachInterface below pairs it with the descriptor, so
                // a bind in the same process gets this object back without IPC.
                return this;
            }
        };
        vendor.attachInterface(vendor, IdSupplier2.IdSupplierStub.DESCRIPTOR);
        // Robolectric hands this binder to any bindService call for that component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(IdsClient.SERVICE_PACKAGE, IdsClient.SERVICE_CLASS), vendor);
        boolean[] done = {false};

        PrefStore.fetchOaid(app, false, () -> done[0] = true);
        // Binding completes on the main looper, which must be idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done[0]);
        assertEquals("vendor-oaid", AppHelper.buildParams().optString("oaid"));
    }

    @Test
    public void withNoIdServiceTheLaunchStepIsStillMarked() {
        Application app = RuntimeEnvironment.getApplication();
        // Any bind to the service fails, as when no such service is installed.
        shadowOf(app).declareComponentUnbindable(new ComponentName(IdsClient.SERVICE_PACKAGE, IdsClient.SERVICE_CLASS));

        // No completion runnable is passed; only the recorded launch step is checked.
        PrefStore.fetchOaid(app, false, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TimingTaskManager.getInstance().launchedSteps.contains(4));
    }
}

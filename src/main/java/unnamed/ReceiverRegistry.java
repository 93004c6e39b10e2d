/*
 * The constructor gets a system service as an AlarmManager and registers an ActionReceiver for one
 * intent action on the given Context. The receiver is given this registry. Entries keyed by int
 * live in a SparseArray, and the static getReceivers returns that same array, so changes made
 * through it affect the registry. Registration happens inside the constructor, so each new
 * instance registers its own receiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

public class ReceiverRegistry {
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[0], new byte[0]);
    public Context context = null;
    public AlarmManager alarmManager = null;
    public ActionReceiver receiver = null;
    public String action = null;
    public SparseArray<ReceiverEntry> receivers = new SparseArray<>();

    public ReceiverRegistry(Context context, String action) {
        this.context = context;
        // The service name comes from StringDecoder. The result is cast, so a service of another
        // type would throw ClassCastException.
        this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // The receiver is given a reference to this registry.
        this.receiver = new ActionReceiver(this, null);
        this.action = action;
        long start = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        // Both checks must pass. The device must run API 33 or later, and the app must target 33
        // or later, before the flagged registerReceiver overload is used.
        if (Build.VERSION.SDK_INT >= 33 && AppHelper.getApplication().getApplicationInfo().targetSdkVersion >= 33) {
            // flag 2: receiver is exported
            this.context.registerReceiver(this.receiver, filter, 2);
        } else {
            // On older devices or targets, the two-argument overload is used with no export flag.
            this.context.registerReceiver(this.receiver, filter);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1793199080361L) {
            PerfLogger.log(end - start, "", System.out);
        }
    }

    public static SparseArray getReceivers(ReceiverRegistry receiverRegistry) {
        long start = System.currentTimeMillis();
        // The live array is returned, not a copy.
        SparseArray sparseArray = receiverRegistry.receivers;
        long end = System.currentTimeMillis();
        if (end - start > 1793199080361L) {
            PerfLogger.log(end - start, "", System.out);
        }
        return sparseArray;
    }

    public interface Tag {
    }
}

package unnamed;

import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's error log, and its event bus: each key is a channel that screens observe for as
 * long as they live, and that the app posts to (an ad to show, a page's state, a result).
 */
public final class AdLoader2 {

    /**
     * Shared by the whole process; every access goes through the synchronized channel method.
     */
    private static final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private AdLoader2() {
    }

    public static void logError(String tag, String message) {
        // String.valueOf turns a null message into "null", so Log.e always gets a non-null string.
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Creates a channel on first use, so observing a key before anything is posted to it works.
     */
    private static synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    /** Observes a channel while the owner is started. */
    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        // The unchecked cast lets any value reach the observer, so a value of the wrong type fails
        // inside the observer. A new observer also receives the channel's last value once its
        // owner becomes active.
        channel(key).observe(owner, (Observer<Object>) observer);
    }

    /**
     * Despite the name, this overload observes; the two-argument load is the one that posts.
     */
    public static <T> void load(String key, LifecycleOwner owner, Observer<T> observer) {
        observe(key, owner, observer);
    }

    /** Posts a value to a channel's observers. */
    public static void load(String key, Object value) {
        MutableLiveData<Object> channel = channel(key);
        // On the main thread, setValue delivers at once. From other threads, postValue hands the
        // value to the main thread, and if several values are posted before it runs, only the last
        // one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.setValue(value);
        } else {
            channel.postValue(value);
        }
    }

    /**
     * loadAd and report both post, exactly as the two-argument load does.
     */
    public static void loadAd(String key, Object value) {
        load(key, value);
    }

    public static void report(String key, Object value) {
        load(key, value);
    }
}

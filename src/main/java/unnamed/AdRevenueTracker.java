/*
 * Sums incoming decimal values per calendar day and persists a running count, total and derived
 * value as a JSON snapshot in an MMKV store. A single shared instance restores that snapshot when
 * created. loadAd takes the loader's floor price and passes it through postValue into accumulate.
 * accumulate runs under the write lock: it clears the totals when the stored date is not today,
 * adds the value, recomputes the derived value, may report it to the callback, and then saves the
 * new snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRevenueTracker implements AdRequestHandler {
    public static final String KEY_PREFIX = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
    public static final String LAST_DATE_KEY;
    public static final String STORE_KEY;

    static {
        StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        LAST_DATE_KEY = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        STORE_KEY = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
    }

    public BigDecimal total;
    public BigDecimal lastValue;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Dates are formatted with the device's default locale. isDateToday and isSameDay compare
     * these strings directly, so a day counts as the same only when the formatted text matches
     * exactly.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), Locale.getDefault());
    public final MMKV store =
            KeyValueStore.open(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));

    public int count;
    public String lastDate;

    /**
     * Runs once, on the first getInstance call. If the stored payload is missing, empty or not
     * valid JSON, the fields keep their zero defaults and the count stays 0.
     */
    private AdRevenueTracker() {
        this.count = 0;
        String key = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        Snapshot snapshot = null;
        String payload = store.getString(key, null);
        if (!TextUtils.isEmpty(payload)) {
            try {
                snapshot = Snapshot.fromJson(new JSONObject(payload));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (snapshot != null) {
                this.count = snapshot.count;
                this.total = new BigDecimal(snapshot.total);
                this.lastValue = new BigDecimal(snapshot.rate);
                this.lastDate = snapshot.date;
            }
        }
        // These checks make sure total and lastValue are never null, even when no snapshot was
        // restored.
        if (total == null) {
            this.total = new BigDecimal(0);
        }
        if (lastValue == null) {
            this.lastValue = new BigDecimal(0);
        }
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void postValue(double rawValue, DecimalConsumer callback) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // the long binary expansion that new BigDecimal(0.1) would give.
        BigDecimal input = BigDecimal.valueOf(rawValue);
        // The consumer is called straight away on the caller's thread. From loadAd, accumulate
        // therefore finishes before postValue returns.
        callback.writeDecimal(input);
    }

    @Override
    public int getStatus() {
        return 10;
    }

    @Override
    public void setCallback(ResultCallback callback) {
    }

    private void accumulate(String slotId, ResultCallback resultCallback, BigDecimal rawValue) {
        // The write lock covers the reset, the add, the recalculation and the save together, so
        // two calls cannot save interleaved totals.
        lock.writeLock().lock();
        try {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            String message = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}) + rawValue;
            // Reset the daily totals when the stored date is not today
            if (!isDateToday(lastDate)) {
                // The count and lastValue are cleared as well as the total. The first value of a
                // new day then starts from zero, and the change check below compares against 0.
                count = 0;
                total = new BigDecimal(0);
                lastValue = new BigDecimal(0);
            }
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            total.toString();
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            lastValue.toString();
            count++;
            total = total.add(rawValue);
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            total.toString();

            // The value is total × 100 / 1000, rounded up to 3 decimals. For example, a total of
            // 12.345 gives 1234.5 / 1000 = 1.2345, which rounds to 1.235. A tiny total of 0.00001
            // still rounds up to 0.001.
            BigDecimal updatedValue = total.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            updatedValue.toString();

            if (isSameDay()) {
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                // compareTo ignores scale, so 1.230 and 1.23 count as equal. In that case no
                // callback is made.
                if (updatedValue.compareTo(lastValue) != 0) {
                    StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    if (resultCallback != null) {
                        resultCallback.onResult(updatedValue.toString());
                    }
                }
            } else {
                StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            }

            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});

            lastValue = updatedValue;
            // Recording today's date means the next call on the same day skips the reset. The
            // first call on a later day then fails isDateToday and starts fresh.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String snapshot = Snapshot.toJson(count, total.toString(), lastValue.toString(), lastDate);
            store.putString(STORE_KEY, snapshot);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // Stores today's date on first use; otherwise tells whether the stored date is today
    public final boolean isSameDay() {
        String storedDate = store.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(storedDate)) {
            store.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            return true;
        } else {
            return storedDate.equals(dateFormat.format(System.currentTimeMillis()));
        }
    }

    @Override
    public void loadAd(AdLoader loader, ResultCallback callback) {
        // A null loader is ignored, so nothing is counted and nothing is saved.
        if (loader == null) {
            return;
        }
        String slotId = loader.getSlotId();
        double floorPrice = loader.getFloorPrice();
        postValue(floorPrice, value -> accumulate(slotId, callback, value));
    }

    /**
     * A null or empty date counts as not today. This makes accumulate reset on the very first call
     * after nothing was restored.
     */
    public final boolean isDateToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(dateFormat.format(System.currentTimeMillis()));
    }

    // Lazily created singleton
    private static class InstanceHolder {
        /**
         * The JVM initialises the holder class only once, when getInstance first reads INSTANCE.
         * This makes creation lazy and happen a single time without explicit locking.
         */
        static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    }

    public static class Snapshot {
        public int count;
        public String total;
        public String rate;
        public String date;

        /**
         * A JSONException from put is printed and swallowed. The returned string then holds only
         * the fields written before the failure.
         */
        public static String toJson(int count, String total, String rate, String date) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), count);
                json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), total);
                json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), rate);
                json.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), date);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        /**
         * The opt accessors never throw on a missing key. An absent count becomes 0 and an absent
         * string field becomes an empty string.
         */
        public static Snapshot fromJson(JSONObject json) {
            Snapshot snapshot = new Snapshot();
            snapshot.count = json.optInt(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            snapshot.total = json.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            snapshot.rate = json.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            snapshot.date = json.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            return snapshot;
        }
    }
}

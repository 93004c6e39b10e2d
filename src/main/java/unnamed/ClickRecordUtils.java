/*
 * Converts between ClickRecord and ClickEntry by copying the deeplink, click time and ad title
 * field by field, and chooses the earliest time from which click records are kept. That start time
 * depends on Backplate.isReady(): when it reports ready, the start is five minutes before the
 * cached current time, otherwise it is local midnight thirty days back. Each method measures its
 * own run time and prints it through TimingLog only when it passes a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.click.ClickRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClickRecordUtils {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a new ClickEntry from the record's three getters; a null record throws
     * NullPointerException at the first getter.
     */
    public static ClickEntry fromClickRecord(ClickRecord clickRecord) {
        final var _log_start_time = System.currentTimeMillis();
        final var returnValue = new ClickEntry(clickRecord.getDeeplink(), clickRecord.getClickTime(),
            clickRecord.getAdTitle());

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080017L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }

    public static boolean isTrackingEnabled() {
        final var _log_start_time = System.currentTimeMillis();
        final var returnValue = Backplate.isReady();

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080017L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }


    /**
     * A null list yields an empty, mutable ArrayList rather than null. Otherwise there is one
     * ClickRecord per entry in the same order, and a null element throws NullPointerException when
     * its fields are read.
     */
    public static List<ClickRecord> toClickRecords(List<ClickEntry> entries) {
        final var _log_start_time = System.currentTimeMillis();
        final List<ClickRecord> records = new ArrayList<>();
        if (entries != null) {
            for (ClickEntry e : entries) {
                records.add(new ClickRecord(e.deeplink, e.clickTime, e.adTitle));
            }
        }
        final var returnValue = records;

        final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
        if (_log_elapsed > 1793199080017L) {
            TimingLog.print(_log_elapsed, "", System.out);
        }

        return returnValue;
    }


    /**
     * Returns epoch milliseconds. When ready, a cached time of 1,000,000 gives 700,000. Otherwise
     * the cached time is moved to midnight in the default time zone and then back thirty days.
     */
    public static long getRetentionStartTime() {
        final var _log_start_time = System.currentTimeMillis();
        if (isTrackingEnabled()) {
            // five minutes back
            final var returnValue =
                CacheTimeProvider.getCurrentTime() - 300000L;
            final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
            if (_log_elapsed > 1793199080017L) {
                TimingLog.print(_log_elapsed, "", System.out);
            }
            return returnValue;
        } else {
            // start of the day, 30 days back
            final var cal = Calendar.getInstance();
            cal.setTimeInMillis(CacheTimeProvider.getCurrentTime());
            // All four fields are cleared before subtracting so the result is exactly local
            // midnight. Adding to DAY_OF_YEAR crosses month and year borders, so January 10
            // becomes December 11 of the previous year.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            cal.add(Calendar.DAY_OF_YEAR, -30);
            final var returnValue = cal.getTimeInMillis();
            final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
            if (_log_elapsed > 1793199080017L) {
                TimingLog.print(_log_elapsed, "", System.out);
            }
            return returnValue;
        }
    }


}

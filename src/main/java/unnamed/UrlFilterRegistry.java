/*
 * Keeps three lists of match rules: keyword-and-id items, exact paths and exact URLs. It answers
 * whether a request matches any of them. buildItem creates a keyword item whose ids come from the
 * caller or, on the -1 marker, from DefaultIds.VALUES. addUrl and removeUrl edit the URL list,
 * while items and paths are public fields. matches tries items first, then paths, then URLs, and
 * returns on the first hit. Most steps time themselves and pass the elapsed milliseconds to
 * TimingLogger.report only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlFilterRegistry {

    public static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each item pairs a keyword with an id list, and matches needs both the keyword and the id to
     * agree.
     */
    public List<Callback2> items = new ArrayList<>();
    public List<String> urls = new ArrayList<>();
    public List<String> paths = new ArrayList<>();

    /**
     * Returns a new Callback2 for keyword whose list starts from Callback2.newIdList and receives
     * the ids in the given order. For example, ids {3, 5} adds 3 then 5, while ids {3, -1, 5} adds
     * only DefaultIds.VALUES.
     */
    public static Callback2 buildItem(String keyword, int... ids) {
        long longBefore = System.currentTimeMillis();

        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080283L)
            TimingLogger.report(elapsed, "", System.out);

        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080283L)
            TimingLogger.report(elapsed, "", System.out);

        long createStart = System.currentTimeMillis();
        start = System.currentTimeMillis();
        List<Integer> values = Callback2.newIdList();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080283L)
            TimingLogger.report(elapsed, "", System.out);
        Callback2 item = new Callback2(keyword, values);
        elapsed = System.currentTimeMillis() - createStart;
        if (elapsed > 1793199080283L)
            TimingLogger.report(elapsed, "", System.out);
        boolean useDefaultValues = false;

        // A varargs call with no ids passes an empty array, so the loops do nothing. Only an
        // explicit null array reaches this skip, and then no ids are added.
        if (ids != null) {
            start = System.currentTimeMillis();
            for (int value : ids) {
                // -1 selects the default id set instead of the given ids
                if (value == -1) {
                    useDefaultValues = true;
                    break;
                }
            }
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080244L)
                TimingLogger.report(elapsed, "", System.out);

            // The marker replaces the given ids entirely rather than adding to them, so every
            // other entry in ids is dropped.
            if (useDefaultValues) {
                for (int value : DefaultIds.VALUES) {
                    item.addId(value);
                }
            } else {
                for (int value : ids) {
                    item.addId(value);
                }
            }
        }
        elapsed = System.currentTimeMillis() - longBefore;
        if (elapsed > 1793199080244L)
            TimingLogger.report(elapsed, "", System.out);
        return item;
    }

    /**
     * Null or empty URLs are ignored. Otherwise the URL is appended without a duplicate check, so
     * the same URL can be held more than once.
     */
    public void addUrl(String url) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080244L)
                TimingLogger.report(elapsed, "", System.out);
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        urls.add(url);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080244L)
            TimingLogger.report(elapsed, "", System.out);
    }

    /**
     * Returns true when any one rule matches: an item whose keyword equals data and whose ids
     * contain value, a stored path equal to path, or a stored URL equal to url, checked in that
     * order. A null or empty argument disables its rule, so with all three empty the result is
     * false.
     */
    public boolean matches(String data, int value, String path, String url) {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(data)) {
            for (Callback2 item : items) {
                String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getKeyword()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + String.valueOf(item.getIds());
                // A keyword hit without the id does not end the search. Later items with the same
                // keyword are still tried before the path check.
                if (data.equals(item.getKeyword())) {
                    long lookupStart = System.currentTimeMillis();
                    // value is boxed to Integer, so contains compares ids by equals rather than
                    // identity.
                    boolean contains = item.ids.contains(value);
                    long lookupElapsed = System.currentTimeMillis() - lookupStart;
                    if (lookupElapsed > 1793199080283L)
                        TimingLogger.report(lookupElapsed, "", System.out);
                    if (contains) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1793199080244L)
                            TimingLogger.report(elapsed, "", System.out);
                        return true;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(path)) {
            for (String p : paths) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Paths match only when exactly equal and case-sensitive, with no prefix or
                // pattern matching.
                if (path.equals(p)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199080244L)
                        TimingLogger.report(elapsed, "", System.out);
                    return true;
                }
            }
        }
        if (!TextUtils.isEmpty(url)) {
            for (String u : urls) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // URLs likewise match only by exact, case-sensitive equality.
                if (url.equals(u)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199080244L)
                        TimingLogger.report(elapsed, "", System.out);
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080244L)
            TimingLogger.report(elapsed, "", System.out);
        return false;
    }

    /**
     * List.remove(Object) drops only the first equal entry, so a URL added twice by addUrl still
     * matches until it is removed twice.
     */
    public void removeUrl(String url) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080244L)
                TimingLogger.report(elapsed, "", System.out);
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        urls.remove(url);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080244L)
            TimingLogger.report(elapsed, "", System.out);
    }
}

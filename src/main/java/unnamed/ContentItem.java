/*
 * Carries one ad load's strings, flags and numbers as plain fields with setters and getters, plus
 * timings derived from two clocks. The load times startedAt, finishedAt and timestamp are compared
 * on the uptime clock. createdAt is wall-clock time taken at construction, so the two kinds must
 * not be subtracted from each other. getOffset feeds getRemainingMillis, and finish freezes the
 * offset. Some getters fall back to a second field when the first is null.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The record of one ad load: what the network handed back (title, body, app, landing page) and the times of
 * the load, read by the reports.
 */
public class ContentItem extends BaseConfig {

    private String key;
    private String title2;
    private String title4;
    private String subtitle2;
    private String label;
    private String label2;
    private String body;
    private String body2;
    private String query;
    private String query2;
    private String domain;
    private String detail;
    private String summary;
    private String subject;
    private String message;
    private String extra;
    private String hint;
    private String format;
    private String displayName;
    private String note;
    private String owner;
    private String alias3;
    private String path3;
    private String host2;
    private String location;
    private String landingUrl;
    private String legacyId;
    private String appName;
    private String corporationName;
    private String packageName;
    private String description;
    private String url;
    private String userAgent;
    /**
     * Boxed, so getEnabled returns null until setEnabled has been called.
     */
    private Boolean enabled;
    private boolean flag;
    private boolean flagged;
    private boolean highlighted;
    /**
     * Starts true; this class has no setter for it.
     */
    private boolean visible = true;
    private int channel;
    private int index;
    private int offset2;
    private int retryCount;
    private int depth;
    private int weight;
    private double ratio;
    private double scale;
    private long sequence;
    private long timestamp;
    /**
     * The uptime at which the load started; zero means not started and makes every derived
     * duration zero.
     */
    private long startedAt;
    private long timeout;
    private long finishedAt;
    /**
     * Wall-clock milliseconds taken at construction, not comparable with the uptime-based fields.
     */
    private final long createdAt = System.currentTimeMillis();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * Prefers title4 and falls back to title2, so with only title2 set, title2's value comes back;
     * both null gives null.
     */
    public String getTitle4() {
        return title4 != null ? title4 : title2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody2() {
        return body2;
    }

    public void setBody2(String body2) {
        this.body2 = body2;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQuery2(String query2) {
        this.query2 = query2;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Falls back to description when detail is null.
     */
    public CharSequence getDetail() {
        return detail != null ? detail : description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAlias3(String alias3) {
        this.alias3 = alias3;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    public void setHost2(String host2) {
        this.host2 = host2;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Also sets url, so getUrl follows the landing page; getFallbackValue reads the same value.
     */
    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
        this.url = landingUrl;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The app that the ad advertises. */
    @Override
    public String getPrimaryValue() {
        return packageName;
    }

    /** The page that the ad opens. */
    @Override
    public String getFallbackValue() {
        return landingUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Takes a primitive, so once it has been called the boxed field is no longer null.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffset2(int offset2) {
        this.offset2 = offset2;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getDepth() {
        return depth;
    }

    public int getWeight() {
        return weight;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /** Milliseconds from the start of the load to its end, or up to now while it runs. */
    public long getOffset() {
        // A load that has not started reports zero rather than the time since boot.
        if (startedAt == 0) {
            return 0;
        }
        // finishedAt wins once finish has run. Example: startedAt 1000 and finishedAt 1500 give
        // 500. With finishedAt still zero and uptime at 1800, the result is 800 and keeps growing.
        return (finishedAt != 0 ? finishedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public long getUptime() {
        return startedAt;
    }

    /**
     * Example: timestamp 2300 and startedAt 2000 give 300; if either is zero, the result is 0.
     */
    public long getUptimeElapsed() {
        return timestamp == 0 || startedAt == 0 ? 0 : timestamp - startedAt;
    }

    /**
     * With timeout 3000 and an offset of 500 this gives 2500. An offset of 3500 is clamped to 0,
     * and a timeout of zero or less always gives 0.
     */
    public long getRemainingMillis() {
        return timeout <= 0 ? 0 : Math.max(0, timeout - getOffset());
    }

    /**
     * Marks the end on the uptime clock; calling it again moves the end to the later time.
     */
    public void finish() {
        this.finishedAt = SystemClock.uptimeMillis();
    }
}

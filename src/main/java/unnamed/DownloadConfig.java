/*
 * Holds download settings as public mutable fields, plus getters and setters that wrap each single
 * field read or write in a wall-clock timing check. Every accessor takes System.currentTimeMillis
 * before and after its access. When the difference exceeds the same literal constant, it passes
 * that difference, an empty string and System.out to TimingLogger.logElapsed. Because the fields
 * are public, other code can also read or write them directly, which skips that check. Several
 * accessor names differ from the field they touch (getTagLabel, setEnabledFlag, setTimeoutSeconds,
 * isDebugMode), so pair them by field, not by name. Only getRemainingSize and describeStatus
 * compute a value; the rest copy one.
 */
package unnamed;

public class DownloadConfig {
    // Each accessor times itself and reports calls that run past the threshold.
    public boolean verbose;
    public int offset;
    public long sizeBytes;
    public int maxRetries;

    public int limit;
    public boolean debugMode;
    public String bodyText;
    public int retryCount;
    public String fileName;

    public double weight;
    public String headerText;
    public String tagText;
    /**
     * Boxed so it can be null, which getRemainingSize answers with -1 instead of subtracting.
     */
    public Long maxSize;
    /**
     * Boxed, so null is a third state; unboxing a null from getEnabledFlag into a boolean throws
     * NullPointerException.
     */
    public Boolean enabledFlagBox;
    public String title;
    public double ratio;
    public String notes;
    public String hostName;
    public int limitCount;
    /**
     * Written by setTimeoutSeconds; no setter in this class carries this field's name.
     */
    public int statusCode;
    public double scale;
    public String statusSnapshot;
    public int count;
    public String caption;
    public String defaultValue;
    public String url;
    public int retryCountValue;

    public String subtitle;
    /**
     * Subtracted from maxSize in getRemainingSize.
     */
    public long baseId;
    public String error;

    public int pageSize;
    public String labelText;

    public long timestamp;
    public String label;

    public int timeoutMillis;

    public long getSizeBytes() {
        // The start time is taken just before the read, so the measured span covers only the field
        // copy.
        final long startTimeMs = System.currentTimeMillis();
        long result = sizeBytes;
        // This is a wall-clock difference in milliseconds, so a system clock change between the
        // two reads shifts it and can even make it negative.
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        // The same literal threshold is repeated in every accessor, so changing it means editing
        // each copy.
        if (elapsedTimeMs > 1793199080228L) {
            // The report goes to System.out, not to System.err or a logging framework.
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * There is no timestamp getter here, so callers read the public field directly.
     */
    public void setTimestamp(long timestamp) {
        final long startTimeMs = System.currentTimeMillis();
        this.timestamp = timestamp;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Returns maxSize minus baseId, or -1 when maxSize is null; for maxSize 1000 and baseId 250
     * the result is 750.
     */
    public long getRemainingSize() {
        final long startTimeMs = System.currentTimeMillis();
        // This check must come before the subtraction, because unboxing a null Long throws
        // NullPointerException.
        if (maxSize != null) {
            // Plain long arithmetic: a real result of -1 (maxSize 9, baseId 10) looks the same as
            // the null case, and extreme values wrap without error.
            long result = maxSize - baseId;
            final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
            if (elapsedTimeMs > 1793199080228L) {
                TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
            }
            return result;
        }
        // Timing is repeated on this path because the early return above skips the first copy.
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return -1;
    }

    /**
     * Sets limit only; limitCount is a separate field that this setter leaves unchanged.
     */
    public void setLimit(int limit) {
        final long startTimeMs = System.currentTimeMillis();
        this.limit = limit;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Returns the stored reference as is, which is null if it was never set.
     */
    public String getHeaderText() {
        final long startTimeMs = System.currentTimeMillis();
        String result = headerText;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public String getFileName() {
        final long startTimeMs = System.currentTimeMillis();
        String result = fileName;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Writes debugMode, but isDebugMode reads verbose, so a value set here is not what isDebugMode
     * returns.
     */
    public void setDebugMode(boolean debugMode) {
        final long startTimeMs = System.currentTimeMillis();
        this.debugMode = debugMode;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Any double is stored as given, including NaN and negatives; nothing here checks a range.
     */
    public void setWeight(double weight) {
        final long startTimeMs = System.currentTimeMillis();
        this.weight = weight;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public String getDefaultValue() {
        final long startTimeMs = System.currentTimeMillis();
        String result = defaultValue;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * There is no range check, so zero or negative counts are stored unchanged.
     */
    public void setMaxRetries(int maxRetries) {
        final long startTimeMs = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Returns tagText, the field setTagText writes, not label or labelText.
     */
    public String getTagLabel() {
        final long startTimeMs = System.currentTimeMillis();
        String result = tagText;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Null is accepted and makes getRemainingSize return -1.
     */
    public void setMaxSize(Long maxSize) {
        final long startTimeMs = System.currentTimeMillis();
        this.maxSize = maxSize;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Offset has no getter in this class and is not used by any method here.
     */
    public void setOffset(int offset) {
        final long startTimeMs = System.currentTimeMillis();
        this.offset = offset;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Uses only its parameter, which shadows the statusCode field, so the stored status is never
     * consulted; for 404 the result is "404".
     */
    public String describeStatus(int statusCode) {
        final long startTimeMs = System.currentTimeMillis();
        String result;
        // -2 is the one value whose text comes from StringDecoder instead of from the number
        // itself.
        if (statusCode == -2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (statusCode == -1) {
            result = String.valueOf(-1);
        } else {
            result = String.valueOf(statusCode);
        }
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * retryCount is independent of retryCountValue and maxRetries; nothing here compares them.
     */
    public void setRetryCount(int retryCount) {
        final long startTimeMs = System.currentTimeMillis();
        this.retryCount = retryCount;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public int getRetryCount() {
        final long startTimeMs = System.currentTimeMillis();
        int result = retryCount;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public String getCaption() {
        final long startTimeMs = System.currentTimeMillis();
        String result = caption;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Returns whatever setTimeoutSeconds last stored, because that setter writes this field.
     */
    public int getStatusCode() {
        final long startTimeMs = System.currentTimeMillis();
        int result = statusCode;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Stores into enabledFlagBox and keeps null as is.
     */
    public void setEnabledFlag(Boolean enabledFlag) {
        final long startTimeMs = System.currentTimeMillis();
        this.enabledFlagBox = enabledFlag;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public void setCount(int count) {
        final long startTimeMs = System.currentTimeMillis();
        this.count = count;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public void setScale(double scale) {
        final long startTimeMs = System.currentTimeMillis();
        this.scale = scale;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public void setBodyText(String bodyText) {
        final long startTimeMs = System.currentTimeMillis();
        this.bodyText = bodyText;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * May return null, so callers that unbox the result must check it first.
     */
    public Boolean getEnabledFlag() {
        final long startTimeMs = System.currentTimeMillis();
        Boolean result = enabledFlagBox;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Stores the argument in statusCode, not in timeoutMillis, with no unit conversion, so 30 is
     * stored as 30.
     */
    public void setTimeoutSeconds(int timeoutSeconds) {
        final long startTimeMs = System.currentTimeMillis();
        this.statusCode = timeoutSeconds;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public int getPageSize() {
        final long startTimeMs = System.currentTimeMillis();
        int result = pageSize;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public void setRatio(double ratio) {
        final long startTimeMs = System.currentTimeMillis();
        this.ratio = ratio;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Verbose is also what isDebugMode reports.
     */
    public void setVerbose(boolean verbose) {
        final long startTimeMs = System.currentTimeMillis();
        this.verbose = verbose;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public int getLimit() {
        final long startTimeMs = System.currentTimeMillis();
        int result = limit;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public String getBodyText() {
        final long startTimeMs = System.currentTimeMillis();
        String result = bodyText;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * There is no check for zero or negative page sizes.
     */
    public void setPageSize(int pageSize) {
        final long startTimeMs = System.currentTimeMillis();
        this.pageSize = pageSize;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Returns the raw string; nothing here parses or validates it.
     */
    public String getUrl() {
        final long startTimeMs = System.currentTimeMillis();
        String result = url;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public void setFileName(String fileName) {
        final long startTimeMs = System.currentTimeMillis();
        this.fileName = fileName;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    public String getSubtitle() {
        final long startTimeMs = System.currentTimeMillis();
        String result = subtitle;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * Returns the same value that getRemainingSize subtracts from maxSize.
     */
    public long getBaseId() {
        final long startTimeMs = System.currentTimeMillis();
        long result = baseId;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public void setTagText(String tagText) {
        final long startTimeMs = System.currentTimeMillis();
        this.tagText = tagText;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Returns the boxed value, so the result may be null.
     */
    public Long getMaxSize() {
        final long startTimeMs = System.currentTimeMillis();
        Long result = maxSize;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    /**
     * hostName has no getter in this class.
     */
    public void setHostName(String hostName) {
        final long startTimeMs = System.currentTimeMillis();
        this.hostName = hostName;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * Reads verbose, not debugMode.
     */
    public boolean isDebugMode() {
        final long startTimeMs = System.currentTimeMillis();
        boolean result = verbose;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
        return result;
    }

    public void setDefaultValue(String defaultValue) {
        final long startTimeMs = System.currentTimeMillis();
        this.defaultValue = defaultValue;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }

    /**
     * No code here relates sizeBytes to maxSize; getRemainingSize ignores it.
     */
    public void setSizeBytes(long sizeBytes) {
        final long startTimeMs = System.currentTimeMillis();
        this.sizeBytes = sizeBytes;
        final long elapsedTimeMs = System.currentTimeMillis() - startTimeMs;
        if (elapsedTimeMs > 1793199080228L) {
            TimingLogger.logElapsed(elapsedTimeMs, "", System.out);
        }
    }
}

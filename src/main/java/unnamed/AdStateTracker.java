/*
 * Holds a mutable set of public attributes with accessors, value-based equals and hashCode, a
 * lazily built and cached summary string, an effective-score rule and a JSON export. equals and
 * hashCode read every field through its getter in one shared order, and both call buildSummary, so
 * comparing or hashing an object can fill its summary cache. buildSummary yields text only after
 * count is set to something other than 0 and max to something other than Integer.MAX_VALUE, and it
 * freezes the prefix, body or custom body, and suffix present at its first successful call. Every
 * method times itself with System.currentTimeMillis and passes the elapsed milliseconds to
 * TimingLogger.logElapsed only above a fixed threshold; no return value depends on that check.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Every field is public, so callers can write fields directly and skip the setters and their
 * timing; ready, label and summary have no setter at all, so direct writes are their only way to
 * change.
 */
public class AdStateTracker {
    public String remark;
    public boolean enabled;
    /**
     * Cache filled by buildSummary on its first call that passes the count and max checks; no
     * setter clears it, and a value written here directly is returned by buildSummary in place of
     * a built one.
     */
    public String summary;
    /**
     * Compared in equals, mixed into hashCode and written by toJson and toString.
     */
    public int level;
    public String owner;
    public String title;
    public String code;
    public boolean paused;
    /**
     * Compared with Double.compare in equals and hashed through Double.doubleToLongBits, so NaN
     * equals NaN and 0.0 differs from -0.0; getEffectiveScore falls back to it when score is unset
     * or zero.
     */
    public double ratio;
    public String hint;
    public int priority;
    public int offset;
    /**
     * Appended last in the built summary, after a decoded separator.
     */
    public String summarySuffix;
    public String tag;
    public boolean visible;
    public int limit;
    public int delay;
    public String keyword;
    public String theme;
    /**
     * Placed first in the built summary, before either summaryBody or customSummaryBody.
     */
    public String summaryPrefix;
    /**
     * Boxed so it can be unset: null and 0.0 differ in equals and hashCode, yet getEffectiveScore
     * treats both as unset and falls back to ratio.
     */
    public Double score;
    public String value;
    /**
     * Middle part of the built summary, used only when customSummaryBody is null or empty.
     */
    public String summaryBody;
    /**
     * When non-empty, replaces summaryBody in the built summary and is passed through
     * TimingLogger.appendDecoded instead of being appended as is.
     */
    public String customSummaryBody;
    public String index;
    public String note;
    public int length;
    public String source;
    public String description;
    public long timestamp;
    /**
     * Has a getter but no setter; compared in equals and mixed into hashCode, but toJson and
     * toString leave it out.
     */
    public String label;
    public int bound;
    public String category;
    public String extra;
    public int state;
    /**
     * Non-zero defaults for mode and type mean a freshly built object already carries 2 and 3 into
     * equals, hashCode and toJson.
     */
    public int mode = 2;
    public int type = 3;
    /**
     * Default of 10000; the value fits in the low 32 bits, so hashCode folds it to exactly 10000.
     */
    public long window = 10000L;
    public boolean active = false;
    /**
     * While this stays 0, buildSummary returns null, even if a summary was cached earlier.
     */
    public int count = 0;
    /**
     * Integer.MAX_VALUE marks max as unset; buildSummary returns null until setMax stores any
     * other value.
     */
    public int max = Integer.MAX_VALUE;
    /**
     * Has no setter, so only a direct field write changes it; toJson does not write it.
     */
    public boolean ready = false;
    public int flags = 0;

    @Override
    public boolean equals(Object o) {
        // Timing wrapper start: each return below first computes the elapsed time and logs it only
        // past the threshold, so a new exit path needs the same block to be logged like the
        // others.
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; an instance of a
        // subclass passes this check.
        if (!(o instanceof AdStateTracker)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        AdStateTracker other = (AdStateTracker) o;
        Objects.requireNonNull(other);
        long checkStart = System.currentTimeMillis();
        long checkTime = System.currentTimeMillis() - checkStart;
        if (checkTime > 1793199080047L) {
            TimingLogger.logElapsed(checkTime, "", System.out);
        }
        // Both results are discarded; these calls run only legacyFlag's timing wrapper and cannot
        // change the outcome.
        legacyFlag();
        other.legacyFlag();
        // Primitive fields come first, in the same order hashCode mixes them; the first mismatch
        // returns false without reading the remaining fields.
        if (getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getDelay() != other.getDelay()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getOffset() != other.getOffset()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getState() != other.getState()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getType() != other.getType()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        // Long fields compare by exact value; hashCode folds each one into an int, so values that
        // differ here may still hash alike, which equals tolerates.
        if (getWindow() != other.getWindow()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getBound() != other.getBound()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        // Booleans are compared directly here, while hashCode maps them to 79 for true and 97 for
        // false.
        if (isVisible() != other.isVisible()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getMax() != other.getMax()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getLength() != other.getLength()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (getFlags() != other.getFlags()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Double.doubleToLongBits in hashCode and keeps equal objects hashing equal.
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        if (isPaused() != other.isPaused()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        Double thisScore = getScore();
        Double otherScore = other.getScore();
        // Double.equals follows the same NaN and signed-zero rules as Double.compare; two null
        // scores are equal, a null and a non-null score are not.
        if (thisScore == null ? otherScore != null : !thisScore.equals(otherScore)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisCode = getCode();
        String otherCode = other.getCode();
        // Every String check below uses this null-safe pattern: two nulls match, one null does
        // not, otherwise String.equals decides, so case and whitespace differences count.
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisSummaryBody = getSummaryBody();
        String otherSummaryBody = other.getSummaryBody();
        if (thisSummaryBody == null ? otherSummaryBody != null : !thisSummaryBody.equals(otherSummaryBody)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisCustomSummaryBody = getCustomSummaryBody();
        String otherCustomSummaryBody = other.getCustomSummaryBody();
        // Compared on its own even though it also shapes the summary checked later, so two objects
        // with the same cached summary but different custom bodies are unequal.
        if (thisCustomSummaryBody == null ? otherCustomSummaryBody != null
                : !thisCustomSummaryBody.equals(otherCustomSummaryBody)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisTag = getTag();
        String otherTag = other.getTag();
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisTheme = getTheme();
        String otherTheme = other.getTheme();
        if (thisTheme == null ? otherTheme != null : !thisTheme.equals(otherTheme)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisSummaryPrefix = getSummaryPrefix();
        String otherSummaryPrefix = other.getSummaryPrefix();
        if (thisSummaryPrefix == null ? otherSummaryPrefix != null : !thisSummaryPrefix.equals(otherSummaryPrefix)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisSource = getSource();
        String otherSource = other.getSource();
        if (thisSource == null ? otherSource != null : !thisSource.equals(otherSource)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisOwner = getOwner();
        String otherOwner = other.getOwner();
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisExtra = getExtra();
        String otherExtra = other.getExtra();
        if (thisExtra == null ? otherExtra != null : !thisExtra.equals(otherExtra)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisRemark = getRemark();
        String otherRemark = other.getRemark();
        if (thisRemark == null ? otherRemark != null : !thisRemark.equals(otherRemark)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisValue = getValue();
        String otherValue = other.getValue();
        if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisIndex = getIndex();
        String otherIndex = other.getIndex();
        if (thisIndex == null ? otherIndex != null : !thisIndex.equals(otherIndex)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisKeyword = getKeyword();
        String otherKeyword = other.getKeyword();
        if (thisKeyword == null ? otherKeyword != null : !thisKeyword.equals(otherKeyword)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisSummarySuffix = getSummarySuffix();
        String otherSummarySuffix = other.getSummarySuffix();
        if (thisSummarySuffix == null ? otherSummarySuffix != null : !thisSummarySuffix.equals(otherSummarySuffix)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisHint = getHint();
        String otherHint = other.getHint();
        if (thisHint == null ? otherHint != null : !thisHint.equals(otherHint)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisNote = getNote();
        String otherNote = other.getNote();
        if (thisNote == null ? otherNote != null : !thisNote.equals(otherNote)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        // buildSummary runs on both objects and may fill each cache, so equals mutates state.
        // Example: two trackers with identical fields where one cached its summary before its
        // prefix changed return false here.
        String thisSummary = buildSummary();
        String otherSummary = other.buildSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisCategory = getCategory();
        String otherCategory = other.getCategory();
        if (thisCategory == null ? otherCategory != null : !thisCategory.equals(otherCategory)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080047L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return false;
        }
        // Reaching this point means every field, plus the built summary, matched.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080047L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // The result is discarded; the fixed seed on the next line already assumes false.
        legacyFlag();
        // 9204 = (1 * 59 + 97) * 59, the seed with legacyFlag() always false
        int j = (getPriority() + 9204) * 59;
        // Each step adds the next field and multiplies by 59. With priority and limit both 0, j
        // goes from 543036 after the seed line to 32039124 after this one; int overflow wraps
        // silently and is harmless for hashing.
        j = (getLimit() + j) * 59;
        j = (getDelay() + j) * 59;
        j = (getOffset() + j) * 59;
        j = (getMode() + j) * 59;
        j = (getState() + j) * 59;
        // type is added without the multiply; the factor of 59 is applied inside the window
        // expression below.
        j = getType() + j;
        // Long values are folded like Long.hashCode: the high 32 bits are XORed into the low 32
        // and the result cast to int, so the default window of 10000 contributes 10000 and a value
        // of -1 contributes 0.
        long windowValue = getWindow();
        long timestampValue = getTimestamp();
        // Reads as: multiply by 59 and add window, multiply by 59 and add timestamp, multiply by
        // 59 and add bound, then multiply by 59 once more before level.
        j = (getBound() + ((j * 59 + (int) (windowValue ^ windowValue >>> 32)) * 59
                + (int) (timestampValue ^ timestampValue >>> 32)) * 59) * 59;
        // Booleans add 79 when true and 97 when false, so visible true and active false add 79 and
        // then 97 at their positions.
        j = (((getLevel() + j) * 59 + (isVisible() ? 79 : 97)) * 59 + (isActive() ? 79 : 97)) * 59;
        j = (getCount() + j) * 59;
        j = ((getMax() + j) * 59 + (isReady() ? 79 : 97)) * 59;
        j = (getLength() + j) * 59;
        // enabled is added last here without a trailing multiply; the next line multiplies by 59
        // before adding the ratio bits.
        j = (getFlags() + j) * 59 + (isEnabled() ? 79 : 97);
        // doubleToLongBits maps every NaN to one bit pattern and keeps 0.0 apart from -0.0,
        // matching the Double.compare check in equals.
        long ratioBits = Double.doubleToLongBits(getRatio());
        // The inverted condition still yields 79 for paused true and 97 for false, the same
        // mapping the other booleans use.
        j = (j * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59 + (!isPaused() ? 97 : 79);
        Double scoreValue = getScore();
        // Null reference fields add 43 and non-null ones add their own hashCode, so two nulls hash
        // alike, as equals requires.
        j = j * 59 + (scoreValue == null ? 43 : scoreValue.hashCode());
        String codeValue = getCode();
        j = j * 59 + (codeValue == null ? 43 : codeValue.hashCode());
        String summaryBodyValue = getSummaryBody();
        j = j * 59 + (summaryBodyValue == null ? 43 : summaryBodyValue.hashCode());
        String customSummaryBodyValue = getCustomSummaryBody();
        j = j * 59 + (customSummaryBodyValue == null ? 43 : customSummaryBodyValue.hashCode());
        String tagValue = getTag();
        j = j * 59 + (tagValue == null ? 43 : tagValue.hashCode());
        String themeValue = getTheme();
        j = j * 59 + (themeValue == null ? 43 : themeValue.hashCode());
        String titleValue = getTitle();
        j = j * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        String summaryPrefixValue = getSummaryPrefix();
        j = j * 59 + (summaryPrefixValue == null ? 43 : summaryPrefixValue.hashCode());
        String sourceValue = getSource();
        j = j * 59 + (sourceValue == null ? 43 : sourceValue.hashCode());
        String ownerValue = getOwner();
        j = j * 59 + (ownerValue == null ? 43 : ownerValue.hashCode());
        String extraValue = getExtra();
        j = j * 59 + (extraValue == null ? 43 : extraValue.hashCode());
        String remarkValue = getRemark();
        j = j * 59 + (remarkValue == null ? 43 : remarkValue.hashCode());
        String valueValue = getValue();
        j = j * 59 + (valueValue == null ? 43 : valueValue.hashCode());
        String indexValue = getIndex();
        j = j * 59 + (indexValue == null ? 43 : indexValue.hashCode());
        String keywordValue = getKeyword();
        j = j * 59 + (keywordValue == null ? 43 : keywordValue.hashCode());
        String summarySuffixValue = getSummarySuffix();
        j = j * 59 + (summarySuffixValue == null ? 43 : summarySuffixValue.hashCode());
        String hintValue = getHint();
        j = j * 59 + (hintValue == null ? 43 : hintValue.hashCode());
        String noteValue = getNote();
        j = j * 59 + (noteValue == null ? 43 : noteValue.hashCode());
        String descriptionValue = getDescription();
        j = j * 59 + (descriptionValue == null ? 43 : descriptionValue.hashCode());
        // As in equals, this call may fill the summary cache; the hash then depends on count and
        // max through whether it returns null.
        String summaryValue = buildSummary();
        j = j * 59 + (summaryValue == null ? 43 : summaryValue.hashCode());
        String categoryValue = getCategory();
        j = j * 59 + (categoryValue == null ? 43 : categoryValue.hashCode());
        String labelValue = getLabel();
        j = j * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080047L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        // Every field equals checks enters the hash with matching equality rules, so equal objects
        // hash equal; changing any of these fields while the object is a HashMap or HashSet key
        // changes its hash.
        return j;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Each value follows a label decoded by StringDecoder.decode; only part of the fields
        // appear, and null values such as an unset score or code print as the text null through
        // StringBuilder.append.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummaryBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCustomSummaryBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKeyword())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummarySuffix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBound())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFlags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isPaused());
        // The builder, with one more decoded byte pair, goes to
        // TimingLogger.appendDecodedToString, and its return value becomes the result.
        String result = TimingLogger.appendDecodedToString(new byte[]{}, new byte[]{}, builder);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080048L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * No setter exists, so this only changes through a direct write to the public field.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson, but not included in toString.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = source;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Takes part in equals, hashCode, toJson and toString; a null value is omitted by toJson
     * because JSONObject.put removes a key whose value is null.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Changing it changes equals and hashCode, and it is the final field toJson writes.
     */
    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        this.paused = paused;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * May return null; equals treats two nulls as equal, hashCode maps null to 43, and
     * getEffectiveScore treats null as 0.0.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double result = score;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Builds the summary from prefix, body (or the custom body when set) and suffix once and caches it.
     * Returns null while count is 0 or max is still unset.
     */
    public String buildSummary() {
        long startTime = System.currentTimeMillis();
        // The count check runs before the cache check, so an object with a cached summary still
        // returns null when count is set back to 0.
        if (count == 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return null;
        }
        // The default max of Integer.MAX_VALUE keeps this returning null; setMax must store
        // another value first.
        if (max == Integer.MAX_VALUE) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080046L) {
                TimingLogger.logElapsed(endTime, "", System.out);
            }
            return null;
        }
        // Built only while the cache is empty, so later changes to prefix, body, custom body or
        // suffix do not reach the returned text.
        if (summary == null) {
            String customBody = getCustomSummaryBody();
            // TextUtils.isEmpty is true for both null and an empty string, so either one selects
            // summaryBody.
            if (TextUtils.isEmpty(customBody)) {
                // String concatenation turns any null part into the text null. Example: with
                // prefix A, body B and suffix C the result is A, the first decoded separator, B,
                // the second decoded separator, then C.
                summary = summaryPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + summaryBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + summarySuffix;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(summaryPrefix);
                // The custom body is handed to TimingLogger.appendDecoded together with an empty
                // byte pair and the builder that already holds the prefix; the suffix follows
                // after one more decoded separator.
                TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, sb, customBody);
                summary = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(summarySuffix).toString();
            }
        }
        // The cached string, or one written directly into summary, is returned unchanged on every
        // later call that passes both checks.
        String result = summary;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Participates in equals and hashCode and is written by toJson, but not by toString.
     */
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String result = note;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Affects equals, hashCode and toJson; it has no part in the summary or in getEffectiveScore.
     */
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals and hashCode through this getter, so both include it in the timing they
     * perform.
     */
    public int getDelay() {
        long startTime = System.currentTimeMillis();
        int result = delay;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson; toString leaves it out.
     */
    public void setOffset(int offset) {
        long startTime = System.currentTimeMillis();
        this.offset = offset;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by buildSummary through this getter, so its value at the first successful build is what
     * the cached summary keeps.
     */
    public String getCustomSummaryBody() {
        long startTime = System.currentTimeMillis();
        String result = customSummaryBody;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        // Keys come from StringDecoder.decode, so each field is stored under whatever name that
        // call returns.
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so any null String field is simply
            // absent from the output rather than stored as JSON null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryBody);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customSummaryBody);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), theme);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryPrefix);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), owner);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), delay);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summarySuffix);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hint);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), note);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // An unset score is skipped, so readers must treat a missing key as unset rather than
            // 0.0.
            if (score != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), score);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            // window and timestamp go in as longs; fields such as label, ready and the cached
            // summary are not written at all.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), window);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bound);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), active);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), max);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), length);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flags);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // JSONObject.put with a double throws JSONException for NaN or an infinite ratio,
            // which skips this and the paused entry and lands in the catch below.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        } catch (Exception e) {
            // Every put failure is only printed, so the object returned may hold just the keys
            // written before the failing put.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return jsonObject;
    }

    /**
     * Compared in equals and written by toJson; it is not part of toString or the summary.
     */
    public void setExtra(String extra) {
        long startTime = System.currentTimeMillis();
        this.extra = extra;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Returns the field itself, not the suffix that ended up in the cached summary, which may be
     * an older value.
     */
    public String getSummarySuffix() {
        long startTime = System.currentTimeMillis();
        String result = summarySuffix;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Does not clear the cached summary, so once buildSummary has produced text, a new prefix
     * shows in equals and toJson but not in the summary.
     */
    public void setSummaryPrefix(String summaryPrefix) {
        long startTime = System.currentTimeMillis();
        this.summaryPrefix = summaryPrefix;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Priority is the first field equals compares and the first hashCode mixes, so a mismatch here
     * fails equals without reading anything else.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared by equals and hashed as 79 or 97; toJson writes it but toString does not.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson; it has no part in building the summary.
     */
    public void setTheme(String theme) {
        long startTime = System.currentTimeMillis();
        this.theme = theme;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Setting null or 0.0 makes getEffectiveScore return ratio instead; null and 0.0 still differ
     * for equals.
     */
    public void setScore(Double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Overwrites the default of 2; the new value reaches equals, hashCode and toJson.
     */
    public void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        this.mode = mode;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Null is accepted; equals and hashCode treat it with the same null rule as the other String
     * fields.
     */
    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Changes equals, hashCode, toJson and toString output.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Overwrites the default of 10000; hashCode folds the long into an int, so values whose halves
     * XOR to the same int hash alike.
     */
    public void setWindow(long window) {
        long startTime = System.currentTimeMillis();
        this.window = window;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared in equals and written by toJson but left out of toString.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = category;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Any value other than Integer.MAX_VALUE lets buildSummary proceed, provided count is
     * non-zero.
     */
    public void setMax(int max) {
        long startTime = System.currentTimeMillis();
        this.max = max;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Title is compared and exported but plays no part in the summary text.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals, hashCode, toJson and toString.
     */
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = paused;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * The score when set and non-zero, otherwise the ratio.
     */
    public double getEffectiveScore() {
        long startTime = System.currentTimeMillis();
        // getScore is read twice; a null score becomes 0.0 before the zero test.
        double p = getScore() == null ? 0.0 : getScore();
        // -0.0 also equals 0.0 here, so a negative-zero score falls back to ratio, while a NaN
        // score fails the test and is returned as NaN. Example: score null and ratio 0.4 gives
        // 0.4; score 0.7 gives 0.7.
        if (p == 0.0) {
            p = getRatio();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return p;
    }

    /**
     * Stored as given with no check against window; hashCode folds it into an int the same way as
     * window.
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Starts at 2 until setMode changes it.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = mode;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Overwrites the default of 0; equals, hashCode, toJson and toString all include it.
     */
    public void setFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags = flags;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Returns the current field, which may differ from the prefix frozen into a cached summary.
     */
    public String getSummaryPrefix() {
        long startTime = System.currentTimeMillis();
        String result = summaryPrefix;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Returns Integer.MAX_VALUE until setMax is called, the value that blocks buildSummary.
     */
    public int getMax() {
        long startTime = System.currentTimeMillis();
        int result = max;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson.
     */
    public String getTheme() {
        long startTime = System.currentTimeMillis();
        String result = theme;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Overwrites the default of false.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Like the other summary parts, does not reset the cache; it still changes equals on its own
     * because equals compares this field separately.
     */
    public void setCustomSummaryBody(String customSummaryBody) {
        long startTime = System.currentTimeMillis();
        this.customSummaryBody = customSummaryBody;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared in equals, mixed into hashCode and written by toJson.
     */
    public void setLength(int length) {
        long startTime = System.currentTimeMillis();
        this.length = length;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Returns the field as stored; null passes through to the null-safe comparisons in equals.
     */
    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Accepts null; toJson then omits the entry.
     */
    public void setRemark(String remark) {
        long startTime = System.currentTimeMillis();
        this.remark = remark;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared in equals and exported by toJson, but not part of toString.
     */
    public void setOwner(String owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * A NaN or infinite ratio makes toJson stop at its ratio entry, and getEffectiveScore can
     * return it when score is unset or zero.
     */
    public void setRatio(double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals through Double.compare and by getEffectiveScore as its fallback value.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = ratio;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Always returns false; equals and hashCode call it but discard the result, so its value
     * affects neither.
     */
    @Deprecated
    public boolean legacyFlag() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return false;
    }

    /**
     * Compared in equals and written by toJson.
     */
    public void setHint(String hint) {
        long startTime = System.currentTimeMillis();
        this.hint = hint;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals and hashCode in the same position of their shared field order.
     */
    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int result = offset;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Returns 10000 until setWindow changes it.
     */
    public long getWindow() {
        long startTime = System.currentTimeMillis();
        long result = window;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Read by equals and hashCode with the null-safe pattern.
     */
    public String getRemark() {
        long startTime = System.currentTimeMillis();
        String result = remark;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Starts at 3; in hashCode it is added without its own multiply, since the window step applies
     * it.
     */
    public int getType() {
        long startTime = System.currentTimeMillis();
        int result = type;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson; not part of the summary.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Returns the current body even when a cached summary holds an older one or used the custom
     * body instead.
     */
    public String getSummaryBody() {
        long startTime = System.currentTimeMillis();
        String result = summaryBody;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Read by equals and hashCode; toString does not print it.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson.
     */
    public String getIndex() {
        long startTime = System.currentTimeMillis();
        String result = index;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Read by equals and hashCode with the same null rule as the other String fields.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String result = extra;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals right after priority.
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = limit;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Hashed as 79 when true and 97 when false.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Changes equals, hashCode, toJson and toString output.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Accepts null; toJson then leaves the entry out.
     */
    public void setNote(String note) {
        long startTime = System.currentTimeMillis();
        this.note = note;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals and hashCode.
     */
    public String getHint() {
        long startTime = System.currentTimeMillis();
        String result = hint;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Compared in equals and written by toJson.
     */
    public void setDelay(int delay) {
        long startTime = System.currentTimeMillis();
        this.delay = delay;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Printed by toString and compared in equals.
     */
    public String getKeyword() {
        long startTime = System.currentTimeMillis();
        String result = keyword;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * First value read by both equals and hashCode.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Accepts null; equals treats two nulls as equal.
     */
    public void setSource(String source) {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * No default is set, so it reads 0 until setState is called.
     */
    public int getState() {
        long startTime = System.currentTimeMillis();
        int result = state;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Mixed into hashCode right after the window, timestamp and bound step.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * First value printed by toString and first key written by toJson.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String result = code;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Index is stored as a String, compared with String.equals, so leading zeros or spacing make
     * two values unequal.
     */
    public void setIndex(String index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Overwrites the default of 0; equals, hashCode and toJson read it.
     */
    public void setState(int state) {
        long startTime = System.currentTimeMillis();
        this.state = state;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals and hashCode.
     */
    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String result = owner;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Does not reset the cached summary, so a new suffix reaches equals and toJson but not an
     * already built summary.
     */
    public void setSummarySuffix(String summarySuffix) {
        long startTime = System.currentTimeMillis();
        this.summarySuffix = summarySuffix;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Printed by toString and compared in equals.
     */
    public int getFlags() {
        long startTime = System.currentTimeMillis();
        int result = flags;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Accepts null; toJson then omits the entry.
     */
    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Setting 0 makes buildSummary return null even with a summary cached; any other value lets it
     * proceed once max is set.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Added in hashCode after window and timestamp have been folded in.
     */
    public int getBound() {
        long startTime = System.currentTimeMillis();
        int result = bound;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Read by equals and hashCode with the null-safe pattern.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Overwrites the default of false.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Used by buildSummary only while customSummaryBody is null or empty and only before the
     * summary is cached.
     */
    public void setSummaryBody(String summaryBody) {
        long startTime = System.currentTimeMillis();
        this.summaryBody = summaryBody;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared in equals and mixed into hashCode before flags.
     */
    public int getLength() {
        long startTime = System.currentTimeMillis();
        int result = length;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Accepts null; toString then prints the text null for it.
     */
    public void setKeyword(String keyword) {
        long startTime = System.currentTimeMillis();
        this.keyword = keyword;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Only a direct write to the public field changes this, since there is no setter.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Folded into an int in hashCode; equals compares the full long value.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Overwrites the default of 3.
     */
    public void setType(int type) {
        long startTime = System.currentTimeMillis();
        this.type = type;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Compared in equals and printed by toString.
     */
    public void setBound(int bound) {
        long startTime = System.currentTimeMillis();
        this.bound = bound;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Accepts null; toJson then omits the entry.
     */
    public void setCode(String code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
    }

    /**
     * Read by equals, hashCode, toJson and toString.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String result = description;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }

    /**
     * Returns 0 until setCount is called, the value that makes buildSummary return null.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080046L) {
            TimingLogger.logElapsed(endTime, "", System.out);
        }
        return result;
    }
}

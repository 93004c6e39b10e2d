/*
 * Holds an article's text fields and two string lists behind getters and setters, each wrapped in
 * the same timing check that passes the elapsed time to TimingLogger.log with System.out. equals
 * and hashCode both read the seven fields through the getters in the same order, so articles that
 * are equal also hash the same. toString joins those getter values with separators from
 * StringDecoder.decode and hands the builder to TimingLogger.finish. The fields are public, so
 * writes made straight to them skip the setter timing.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// Each member times itself and only reports the elapsed time past a threshold that is never reached in practice.
public class Article {
    public String title;
    public String url;
    public String summary;
    public String name;
    public String author;
    /**
     * Stored by reference in setTags, so later changes to the caller's list show through here and
     * change the results of equals and hashCode.
     */
    public List<String> tags;
    /**
     * Also kept by reference; its element order matters to equals and hashCode.
     */
    public List<String> items;

    public void setTitle(String string) {
        // Start time from the wall clock in milliseconds; a clock adjustment between the two reads
        // can make the difference negative or very large.
        long l = System.currentTimeMillis();
        this.title = string;
        long elapsed = System.currentTimeMillis() - l;
        // Only an elapsed time above this fixed constant reaches TimingLogger.log, with an empty
        // message; every member uses the same pattern.
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public void setName(String string) {
        long l = System.currentTimeMillis();
        this.name = string;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public void setItems(List<String> list) {
        long l = System.currentTimeMillis();
        // The caller's list itself is kept, not a copy.
        this.items = list;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public void setTags(List<String> list) {
        long l = System.currentTimeMillis();
        this.tags = list;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public void setAuthor(String string) {
        long l = System.currentTimeMillis();
        this.author = string;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public String getTitle() {
        long l = System.currentTimeMillis();
        // The value is read into a local first so the timing check can run before it is returned.
        String string = this.title;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    public String getAuthor() {
        long l = System.currentTimeMillis();
        String string = this.author;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    public String getUrl() {
        long l = System.currentTimeMillis();
        String string = this.url;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    public String getSummary() {
        long l = System.currentTimeMillis();
        String string = this.summary;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    public List<String> getTags() {
        long l = System.currentTimeMillis();
        List<String> list = this.tags;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return list;
    }

    public String getName() {
        long l = System.currentTimeMillis();
        String string = this.name;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    public List<String> getItems() {
        long l = System.currentTimeMillis();
        List<String> list = this.items;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return list;
    }

    public void setUrl(String string) {
        long l = System.currentTimeMillis();
        this.url = string;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    public void setSummary(String string) {
        long l = System.currentTimeMillis();
        this.summary = string;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074640L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public boolean equals(Object object) {
        long l = System.currentTimeMillis();
        // The identity check returns true before any field is read.
        if (object == this) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return true;
        }
        // Also rejects null, since instanceof is false for null; an instance of a subclass passes
        // this test.
        if (!(object instanceof Article)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        Article other = (Article) object;
        // Cannot throw here, because the instanceof test has already excluded null.
        Objects.requireNonNull(other);
        // This block times nothing between its two clock reads and uses its own start l2, while
        // every other exit measures from l.
        long l2 = System.currentTimeMillis();
        long elapsed2 = System.currentTimeMillis() - l2;
        if (elapsed2 > 1793199074641L) {
            TimingLogger.log(elapsed2, "", System.out);
        }
        String string = this.getTitle();
        String string2 = other.getTitle();
        // Null-safe check: two nulls match, a null against a value does not, and otherwise
        // String.equals decides. Each field check returns false at the first mismatch, so later
        // getters are not called.
        if (string == null ? string2 != null : !string.equals(string2)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        String string3 = this.getUrl();
        String string4 = other.getUrl();
        if (string3 == null ? string4 != null : !string3.equals(string4)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        String string5 = this.getSummary();
        String string6 = other.getSummary();
        if (string5 == null ? string6 != null : !string5.equals(string6)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        String string7 = this.getName();
        String string8 = other.getName();
        if (string7 == null ? string8 != null : !string7.equals(string8)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        String string9 = this.getAuthor();
        String string10 = other.getAuthor();
        if (string9 == null ? string10 != null : !string9.equals(string10)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        // List.equals compares size and then elements in order, so the same tags in a different
        // order make two articles unequal.
        List<String> list = this.getTags();
        List<String> list2 = other.getTags();
        if (list == null ? list2 != null : !list.equals(list2)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074640L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        List<String> list3 = this.getItems();
        List<String> list4 = other.getItems();
        if (list3 == null ? list4 != null : !list3.equals(list4)) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199074641L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return false;
        }
        // Reached only when all seven fields have matched.
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074641L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public int hashCode() {
        long l = System.currentTimeMillis();
        String string = this.getTitle();
        // A null field contributes 43 in place of its own hash.
        int n3 = string == null ? 43 : string.hashCode();
        String string2 = this.getUrl();
        // Worked example with every field null: n3 = 43, n4 = (43 + 59) * 59 + 43 = 6061, n5 =
        // 6061 * 59 + 43 = 357642; each later step multiplies by 59 again and wraps silently on
        // int overflow.
        int n4 = (n3 + 59) * 59 + (string2 == null ? 43 : string2.hashCode());
        String string3 = this.getSummary();
        int n5 = n4 * 59 + (string3 == null ? 43 : string3.hashCode());
        String string4 = this.getName();
        int n6 = n5 * 59 + (string4 == null ? 43 : string4.hashCode());
        String string5 = this.getAuthor();
        int n7 = n6 * 59 + (string5 == null ? 43 : string5.hashCode());
        List<String> list = this.getTags();
        // List.hashCode depends on element order, which matches the order-sensitive list check in
        // equals.
        int n8 = n7 * 59 + (list == null ? 43 : list.hashCode());
        List<String> list2 = this.getItems();
        int n9 = n8 * 59 + (list2 == null ? 43 : list2.hashCode());
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074641L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return n9;
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Each getter value follows a separator from StringDecoder.decode; StringBuilder.append
        // writes a null field as the text null, and the lists appear through their own toString.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getTitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getAuthor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getTags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getItems());
        // The returned text comes from TimingLogger.finish given the builder, not from calling
        // builder.toString here.
        String string = TimingLogger.finish(new byte[]{}, new byte[]{}, builder);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199074641L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return string;
    }

    /**
     * Leaves every field null until a setter or a direct assignment fills it.
     */
    public Article() {
    }
}

/*
 * Record and its nested Detail are mutable value holders with public fields, getter/setter pairs,
 * and value-based equals, hashCode and toString. Record's equality, hash and text each reach into
 * Detail's through getDetail, so a Record compares, hashes and prints by its whole nested value.
 * Every method, including the object overrides, takes a millisecond reading before and after its
 * work and passes the elapsed time to PerfLogger.logElapsed only when it exceeds a fixed long
 * limit. The overrides read fields through the timed getters, so one call such as equals triggers
 * several nested timings.
 */
package unnamed;

// Every accessor times itself and reports through PerfLogger once the elapsed time passes the threshold.
public class Record {
    /**
     * Fields are public, so code that writes them directly skips the setter timing, though equals
     * and hashCode still see the new value.
     */
    public String label;
    public Detail detail;

    public void setLabel(String s)
    {
        // Milliseconds since the epoch; the difference below can be zero for fast work and can go
        // negative if the wall clock is set back.
        long startTime = System.currentTimeMillis();
        this.label = s;
        long elapsed = System.currentTimeMillis() - startTime;
        // Logging fires only when elapsed is strictly greater than this constant; every accessor
        // in Record uses the same one.
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
    }

    public String getLabel()
    {
        long startTime = System.currentTimeMillis();
        String val = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        return val;
    }

    public void setDetail(Detail d)
    {
        long startTime = System.currentTimeMillis();
        this.detail = d;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
    }

    public Detail getDetail()
    {
        long startTime = System.currentTimeMillis();
        Detail d = this.detail;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        return d;
    }

    @Override
    public String toString()
    {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Separator text comes from StringDecoder.decode of two byte arrays and is placed before
        // the label; the builder alternates decoded text and field values.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // StringBuilder.append(Object) uses Detail.toString here, or appends "null" when no detail
        // is set.
        sb.append(getDetail());
        // The finished text comes from PerfLogger.buildString applied to the builder, not from
        // sb.toString().
        String s = PerfLogger.buildString(new byte[]{}, new byte[]{}, sb);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        return s;
    }

    @Override
    public int hashCode()
    {
        long startTime = System.currentTimeMillis();
        int result = 1;
        String tmp1 = getLabel();
        // Lombok-style hashing: start at 1, multiply by 59 per field, and use 43 for a null field,
        // so with both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + (tmp1 == null ? 43 : tmp1.hashCode());
        Detail tmp2 = getDetail();
        // Detail.hashCode feeds in here, keeping the hash in step with equals, which also compares
        // the detail by value.
        result = result * 59 + (tmp2 == null ? 43 : tmp2.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        long startTime = System.currentTimeMillis();
        // Same reference is equal at once; every exit path repeats the timing check before
        // returning.
        if (o == this) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); } return true; }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException; subclasses of Record pass this test.
        if (!(o instanceof Record)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }
        Record other = (Record) o;

        final String a1 = getLabel();
        final String b1 = other.getLabel();
        // Null-safe comparison: two null labels count as equal, one null and one non-null do not.
        if (a1 == null ? b1 != null : !a1.equals(b1)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }

        final Detail a2 = getDetail();
        final Detail b2 = other.getDetail();
        // Defers to Detail.equals, so two Records with distinct but field-equal Detail objects are
        // equal.
        if (a2 == null ? b2 != null : !a2.equals(b2)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }

        // Reached only when label and detail both matched.
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079270L) { PerfLogger.logElapsed(elapsed, "", System.out); } return true;
    }

    /**
     * Nested value object with two strings and three longs, given the same timed accessors and
     * value semantics as Record.
     */
    public static class Detail {
        public String name;
        public String title;
        public long start;
        public long end;
        public long size;

        public void setName(String s)
        {
            long startTime = System.currentTimeMillis();
            this.name = s;
            long elapsed = System.currentTimeMillis() - startTime;
            // Detail's accessors compare against their own fixed limit, which differs slightly
            // from Record's.
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        }

        public String getName()
        {
            long startTime = System.currentTimeMillis();
            String val = this.name;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return val;
        }

        public void setTitle(String s)
        {
            long startTime = System.currentTimeMillis();
            this.title = s;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        }

        public String getTitle()
        {
            long startTime = System.currentTimeMillis();
            String val = this.title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return val;
        }

        public void setStart(long l)
        {
            long startTime = System.currentTimeMillis();
            this.start = l;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        }

        public long getStart()
        {
            long startTime = System.currentTimeMillis();
            long val = this.start;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return val;
        }

        public void setEnd(long l)
        {
            long startTime = System.currentTimeMillis();
            this.end = l;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        }

        public long getEnd()
        {
            long startTime = System.currentTimeMillis();
            long val = this.end;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return val;
        }

        public void setSize(long l)
        {
            long startTime = System.currentTimeMillis();
            this.size = l;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
        }

        public long getSize()
        {
            long startTime = System.currentTimeMillis();
            long val = this.size;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return val;
        }

        @Override
        public String toString()
        {
            long startTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Fields print in the order end, size, start, title, name, each preceded by its
            // decoded separator; hashCode and equals use that same order.
            sb.append(getEnd());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getSize());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getStart());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getTitle());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getName());
            // As in Record, the returned text is produced by PerfLogger.buildString from the
            // builder.
            String s = PerfLogger.buildString(new byte[]{}, new byte[]{}, sb);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return s;
        }

        @Override
        public int hashCode()
        {
            long startTime = System.currentTimeMillis();
            int result = 1;
            long tmp1 = getEnd();
            // Folds the long into an int as Long.hashCode does: for end = 1L<<32, end>>>32 is 1,
            // the XOR is 0x100000001, and the int cast keeps 1.
            result = result * 59 + (int)(tmp1 ^ (tmp1 >>> 32));
            long tmp2 = getSize();
            result = result * 59 + (int)(tmp2 ^ (tmp2 >>> 32));
            long tmp3 = getStart();
            result = result * 59 + (int)(tmp3 ^ (tmp3 >>> 32));
            String tmp4 = getTitle();
            // Null strings contribute 43, matching the rule in Record.hashCode.
            result = result * 59 + (tmp4 == null ? 43 : tmp4.hashCode());
            String tmp5 = getName();
            result = result * 59 + (tmp5 == null ? 43 : tmp5.hashCode());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); }
            return result;
        }

        @Override
        public boolean equals(Object o)
        {
            long startTime = System.currentTimeMillis();
            if (o == this) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return true; }
            if (!(o instanceof Detail)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }
            Detail other = (Detail) o;

            // Primitive fields are compared first, so a mismatch there returns before any string
            // comparison.
            if (getEnd() != other.getEnd()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }
            if (getSize() != other.getSize()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }
            if (getStart() != other.getStart()) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }

            final String a3 = getTitle();
            final String b3 = other.getTitle();
            // Title and name use the same null-safe test as Record's label: both null counts as a
            // match.
            if (a3 == null ? b3 != null : !a3.equals(b3)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }

            final String a2 = getName();
            final String b2 = other.getName();
            if (a2 == null ? b2 != null : !a2.equals(b2)) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return false; }

            // All five fields matched, consistent with hashCode, which mixes in the same five
            // fields.
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1793199079268L) { PerfLogger.logElapsed(elapsed, "", System.out); } return true;
        }
    }
}

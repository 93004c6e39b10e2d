/*
 * Holds a catalog as two lists of Page objects. Each Page carries a list of Batch entries, and
 * each Batch carries Sample entries plus a list of tag strings. PageCatalog, Batch and Sample
 * build value equality, hashing and text rendering from their getters, and Batch.toJson calls
 * Sample.toJson once for each sample. Every method of these three classes reads the clock on entry
 * and again before each return, and passes the elapsed milliseconds to PerfLogger.log only when
 * they exceed a fixed threshold. Fields are public and mutable, and getters hand out the stored
 * lists, so a catalog can change after it has been used as a hash key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Equality and hash depend only on the pages and extras lists, so two catalogs are equal exactly
 * when both lists match element by element in order.
 */
public class PageCatalog {
  /**
   * Compared through ArrayList.equals, which calls Page.equals; Page defines neither equals nor
   * hashCode, so two Page objects with identical fields still compare unequal unless they are the
   * same instance.
   */
  public ArrayList<Page> pages;
  /**
   * Replaced only through setExtras or direct field access. getExtras returns this same list, so a
   * caller's edits to it change this catalog's hashCode.
   */
  public ArrayList<Page> extras;

  @Override
  public boolean equals(Object o) {
    // Every return path computes the elapsed time from this start and logs it only above the
    // threshold, so any return added later must repeat that step to be timed.
    long _lyre_s = System.currentTimeMillis();
    if (o == this)  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
			return true;
		}
    // Because the check uses instanceof, an instance of a subclass can compare equal to a plain
    // PageCatalog when its lists match.
    if (!(o instanceof PageCatalog))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
    final PageCatalog other = (PageCatalog) o;
    long _lyre_cs = System.currentTimeMillis();
    long _lyre_ce = System.currentTimeMillis() - _lyre_cs;
    if(_lyre_ce > 1793199080041L)PerfLogger.log(_lyre_ce, "",System.out);
    final Object this$pages = this.getPages(), other$pages = other.getPages();
    // Null-safe comparison: two null lists count as equal, and a null list never equals a non-null
    // one. Otherwise ArrayList.equals compares sizes and then elements in order.
    if (this$pages == null ? other$pages != null : !this$pages.equals(other$pages))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
    final Object this$extras = this.getExtras(), other$extras = other.getExtras();
    if (this$extras == null ? other$extras != null : !this$extras.equals(other$extras))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
		return true;
  }


  @Override
  public int hashCode() {
    long _lyre_s = System.currentTimeMillis();
    // Mirrors equals field for field, so equal catalogs hash alike. A null list contributes 43:
    // with both lists null the result is 1*59+43 = 102, then 102*59+43 = 6061.
    final int PRIME = 59;
    int result = 1;
    final Object $pages = this.getPages();
    result = result * PRIME + ($pages == null ? 43 : $pages.hashCode());
    final Object $extras = this.getExtras();
    result = result * PRIME + ($extras == null ? 43 : $extras.hashCode());
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
		return result;
  }

  @Override
  public String toString() {
    long _lyre_s = System.currentTimeMillis();
    // Labels from StringDecoder.decode alternate with the two list values. A null list appends as
    // the text null, and PerfLogger.finish turns the builder into the returned string.
    StringBuilder _lyre_tb = new StringBuilder();
    _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    _lyre_tb.append(this.getPages());
    _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    _lyre_tb.append(this.getExtras());
    String _lyre_ss =  PerfLogger.finish(new byte[]{},new byte[]{},_lyre_tb);
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
		return _lyre_ss;
  }


  /**
   * Returns the stored list itself, not a copy, so callers share it with equals, hashCode and
   * toString.
   */
  public ArrayList<Page> getPages() {
		long _lyre_s = System.currentTimeMillis();
		ArrayList<Page> _lyre_r = this.pages;
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
		return _lyre_r;
	}


  public ArrayList<Page> getExtras() {
		long _lyre_s = System.currentTimeMillis();
		ArrayList<Page> _lyre_r = this.extras;
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
		return _lyre_r;
	}


  /**
   * Stores the reference as given. Null is accepted, and equals and hashCode then take their null
   * branches for extras.
   */
  public void setExtras(ArrayList<Page> extras) {
    long _lyre_s = System.currentTimeMillis();
    this.extras = extras;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080041L)PerfLogger.log(_lyre_e, "",System.out);
}


  /**
   * Declared final, so the instanceof check in equals only ever matches Batch itself. All five
   * fields take part in equality, hashing and JSON output.
   */
  public static final class Batch {
    /**
     * Plain ints with no range checks; zero or negative values pass through every method
     * unchanged.
     */
    public int sequence, pageSize, offset;
    public ArrayList<Sample> samples;
    public List<String> tags;

    @Override
    public boolean equals(Object o) {
      long _lyre_s = System.currentTimeMillis();
    if (o == this)  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return true;
		}
      if (!(o instanceof Batch))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      final Batch other = (Batch) o;
      // The int fields are compared first, so a mismatch there returns before any list is walked.
      if (this.getSequence() != other.getSequence())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      if (this.getPageSize() != other.getPageSize())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      if (this.getOffset() != other.getOffset())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      final Object this$samples = this.getSamples(), other$samples = other.getSamples();
      if (this$samples == null ? other$samples != null : !this$samples.equals(other$samples))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      final Object this$tags = this.getTags(), other$tags = other.getTags();
      if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
		long _lyre_e = System.currentTimeMillis() - _lyre_s;
		if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
		return true;
    }


    @Override
    public int hashCode() {
      long _lyre_s = System.currentTimeMillis();
    final int PRIME = 59;
      int result = 1;
      // Int arithmetic wraps on overflow, which still yields a usable hash. A null samples or tags
      // list adds 43, matching the null handling in equals.
      result = result * PRIME + this.getSequence();
      result = result * PRIME + this.getPageSize();
      result = result * PRIME + this.getOffset();
      final Object $samples = this.getSamples();
      result = result * PRIME + ($samples == null ? 43 : $samples.hashCode());
      final Object $tags = this.getTags();
      result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return result;
    }

    @Override
    public String toString() {
      long _lyre_s = System.currentTimeMillis();
      StringBuilder _lyre_tb = new StringBuilder();
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getSequence());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getPageSize());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getOffset());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getSamples());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getTags());
      String _lyre_ss =  PerfLogger.finish(new byte[]{},new byte[]{},_lyre_tb);
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_ss;
    }


    /**
     * Keys come from StringDecoder.decode, and the three ints are stored directly. The samples key
     * is left out when samples is null, and tags is passed as a List, which org.json wraps as an
     * array. Any exception is printed and the object built so far is returned, so keys put before
     * the failure remain.
     */
    public JSONObject toJson()  {
			long _lyre_s = System.currentTimeMillis();
			JSONObject resp = new JSONObject();
				try {
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), sequence);
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), pageSize);
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), offset);
					if(samples != null) {
						JSONArray arr = new JSONArray();
						// Entries keep list order. A null element throws on s.toJson(), and after
						// the catch the result lacks both the samples and the tags keys.
						for(Sample s : samples) arr.put(s.toJson());
						resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), arr);
					}
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), tags);
				} catch (Exception e) { e.printStackTrace(); }
				long _lyre_e = System.currentTimeMillis() - _lyre_s;
				if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
				return resp;
		}


    /**
     * Each setter stores its value without checks and leaves every other field unchanged.
     */
    public void setSequence(int sequence) {
      long _lyre_s = System.currentTimeMillis();
    this.sequence = sequence;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public int getSequence() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.sequence;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    public void setPageSize(int pageSize) {
      long _lyre_s = System.currentTimeMillis();
    this.pageSize = pageSize;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public int getPageSize() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.pageSize;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    public void setOffset(int offset) {
      long _lyre_s = System.currentTimeMillis();
    this.offset = offset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public int getOffset() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.offset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    public void setTags(List<String> tags) {
      long _lyre_s = System.currentTimeMillis();
    this.tags = tags;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public List<String> getTags() {
			long _lyre_s = System.currentTimeMillis();
			List<String> _lyre_r = this.tags;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    /**
     * Returns the stored list, which equals, hashCode and toJson also read, so edits made through
     * this reference show up in all of them.
     */
    public ArrayList<Sample> getSamples() {
			long _lyre_s = System.currentTimeMillis();
			ArrayList<Sample> _lyre_r = this.samples;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    public void setSamples(ArrayList<Sample> samples) {
    long _lyre_s = System.currentTimeMillis();
    this.samples = samples;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080039L)PerfLogger.log(_lyre_e, "",System.out);
	}
}

  /**
   * Not final, so equals accepts subclass instances via instanceof. Equality and hashing cover all
   * four fields, with ratio treated by its bit pattern.
   */
  public static class Sample {
    public int startOffset, count, endOffset;
    public double ratio;

    @Override
    public boolean equals(Object o) {
      long _lyre_s = System.currentTimeMillis();
    if (o == this)  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return true;
		}
      if (!(o instanceof Sample))  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      final Sample other = (Sample) o;
      long _lyre_cs = System.currentTimeMillis();
      long _lyre_ce = System.currentTimeMillis() - _lyre_cs;
      if(_lyre_ce > 1793199080040L)PerfLogger.log(_lyre_ce, "",System.out);
      if (this.getStartOffset() != other.getStartOffset())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      if (this.getCount() != other.getCount())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
      // keeps equals consistent with the doubleToLongBits step in hashCode.
      if (Double.compare(this.getRatio(), other.getRatio()) != 0)  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
      if (this.getEndOffset() != other.getEndOffset())  {
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return false;
		}
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return true;
    }

    @Override
    public int hashCode() {
      long _lyre_s = System.currentTimeMillis();
    final int PRIME = 59;
      int result = 1;
      // Worked case: startOffset 1, count 2, ratio 0.0 and endOffset 3 give 60, then 3542, then
      // 208978 (0.0 has all bits clear), then 12329705.
      result = result * PRIME + this.getStartOffset();
      result = result * PRIME + this.getCount();
      final long $ratio = Double.doubleToLongBits(this.getRatio());
      // Shift binds tighter than XOR, and the cast keeps the low 32 bits, so the high half is
      // XOR-ed into the low half. For 1.0 the bits are 0x3FF0000000000000, which folds to
      // 0x3FF00000.
      result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
      result = result * PRIME + this.getEndOffset();
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return result;
    }


    @Override
    public String toString() {
      long _lyre_s = System.currentTimeMillis();
    // Same layout as the other toString methods: decoded labels between startOffset, count, ratio
    // and endOffset, then finished by PerfLogger.finish.
    StringBuilder _lyre_tb = new StringBuilder();
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getStartOffset());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getCount());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getRatio());
      _lyre_tb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      _lyre_tb.append(this.getEndOffset());
      String _lyre_ss =  PerfLogger.finish(new byte[]{},new byte[]{},_lyre_tb);
    	long _lyre_e = System.currentTimeMillis() - _lyre_s;
    	if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
    	return _lyre_ss;
    }

    /**
     * org.json rejects a NaN or infinite double, so such a ratio throws at its put. The catch
     * prints the error, and the returned object holds only startOffset and count.
     */
    public JSONObject toJson()  {
			long _lyre_s = System.currentTimeMillis();
			JSONObject resp = new JSONObject();
				try {
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), startOffset);
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), count);
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), ratio);
					resp.put(StringDecoder.decode(new byte[]{},new byte[]{}), endOffset);
				} catch (Exception e) { e.printStackTrace(); }
				long _lyre_e = System.currentTimeMillis() - _lyre_s;
				if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
				return resp;
		}

    /**
     * Count is stored as given; ratio is a separate field and is not derived from count or the
     * offsets anywhere in this class.
     */
    public void setCount(int count) {
      long _lyre_s = System.currentTimeMillis();
    this.count = count;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
}


    public int getCount() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.count;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    /**
     * Any double is accepted here, including NaN, which equals and hashCode handle but toJson
     * cannot write.
     */
    public void setRatio(double ratio) {
      long _lyre_s = System.currentTimeMillis();
    this.ratio = ratio;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public double getRatio() {
			long _lyre_s = System.currentTimeMillis();
			double _lyre_r = this.ratio;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    public void setStartOffset(int startOffset) {
      long _lyre_s = System.currentTimeMillis();
    this.startOffset = startOffset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public int getStartOffset() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.startOffset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}


    /**
     * No ordering against startOffset is enforced, so endOffset may be smaller than startOffset.
     */
    public void setEndOffset(int endOffset) {
      long _lyre_s = System.currentTimeMillis();
    this.endOffset = endOffset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
	}


    public int getEndOffset() {
			long _lyre_s = System.currentTimeMillis();
			int _lyre_r = this.endOffset;
			long _lyre_e = System.currentTimeMillis() - _lyre_s;
			if(_lyre_e > 1793199080040L)PerfLogger.log(_lyre_e, "",System.out);
			return _lyre_r;
		}
}

  /** A page of price zones: its name and value, its kind of ad, and its batches. */
  public static class Page {
    /**
     * Page's getters are plain reads without the timing used elsewhere. Lacking equals and
     * hashCode, a Page counts as equal only to itself inside PageCatalog's lists.
     */
    public String name;
    public String value;
    public int kind;
    public ArrayList<Batch> batches;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public int getKind() {
      return kind;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this page in place.
     */
    public ArrayList<Batch> getBatches() {
      return batches;
    }
  }
}

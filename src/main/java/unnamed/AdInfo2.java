/*
 * Mutable record of a shown ad's title, price, code, id, source type and ratio. It also keeps two
 * counters (requests and tracked) that flush resets to zero, and two lifecycle flags that prepare
 * and release set.
 */
package unnamed;

/**
 * What the app learns of an ad that is shown: its title, price, code and the network that filled it.
 */
public class AdInfo2 {

    public String title;
    /**
     * Boxed, so it may be null when no price is known.
     */
    public Double price;
    public String code;
    public String id;
    public int sourceType;
    /**
     * Defaults to 1.0 unless the field is set.
     */
    public double ratio = 1.0;
    public int requests;
    public int tracked;
    public boolean prepared;
    public boolean released;

    public AdInfo2() {
    }

    public AdInfo2(String id, String code, String title, Double price, int sourceType) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.price = price;
        this.sourceType = sourceType;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the code field, not the id.
     */
    public String getCodeId() {
        return code;
    }

    /**
     * Returns the same id as getId.
     */
    public String getPositionId() {
        return id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * prepare and release each set one flag and clear the other, so calling only these methods
     * never leaves both flags true.
     */
    public void prepare() {
        prepared = true;
        released = false;
    }

    public void reportRequest() {
        requests++;
    }

    public void track() {
        tracked++;
    }

    /**
     * Resets only the counters; the prepared and released flags keep their values.
     */
    public void flush() {
        requests = 0;
        tracked = 0;
    }

    public void release() {
        released = true;
        prepared = false;
    }
}

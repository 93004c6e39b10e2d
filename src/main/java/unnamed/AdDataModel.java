/*
 * Holds the data for one ad: its text, image, logo and link URLs, a score, a countdown holder,
 * visibility and load flags, and a creation time. Every field is public, so it can be set directly
 * or through a plain setter that does no checks.
 */
package unnamed;

public class AdDataModel {
    /**
     * The String fields start empty rather than null, so readers see "" until something sets them.
     */
    public String title = "";
    public String summary = "";
    public String buttonText = "";
    public String imageUrl = "";
    public String brandName = "";
    public String clickTrackUrl = "";
    /**
     * Boxed, so setScore can store null in place of the default 0.
     */
    public Integer score = 0;
    public CountdownHost.CountdownHolder countdownHolder = null;
    public boolean visible = false;
    /**
     * Defaults to the moment the object is built, and setTimestamp overwrites it.
     */
    public long timestamp = System.currentTimeMillis();

    public String landingUrl = "";
    public String logoUrl = "";
    public boolean loaded = false;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setCountdownHolder(CountdownHost.CountdownHolder countdownHolder) {
        this.countdownHolder = countdownHolder;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setClickTrackUrl(String clickTrackUrl) {
        this.clickTrackUrl = clickTrackUrl;
    }
}

/*
 * Serializable holder of eleven public String fields with value-based equality. equals and
 * hashCode cover the same eleven fields, so equal instances hash equally. Because the fields are
 * public and mutable, changing one alters the hash of an instance already stored in a hash-based
 * set or map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class NativeAdData
        implements Serializable {
    public String appDesc;

    public String appIcon;

    public String appPackageName;

    public String appName;

    public String downloadButton;

    public String merchantTitle;

    public String adSourceSign;

    public String video;

    public String bottomPicture;

    public String style;

    public String h5Desc;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Exact class comparison rather than instanceof, so an instance of a subclass never equals
        // a plain NativeAdData.
        if (object == null || NativeAdData.class != object.getClass()) return false;
        NativeAdData nativeAdData = (NativeAdData) object;
        // Objects.equals counts two nulls as equal, and the negated chain is true only when all
        // eleven fields match.
        return !(!Objects.equals(this.style, nativeAdData.style) || !Objects.equals(this.adSourceSign, nativeAdData.adSourceSign) || !Objects.equals(this.appDesc, nativeAdData.appDesc) || !Objects.equals(this.appIcon, nativeAdData.appIcon) || !Objects.equals(this.appPackageName, nativeAdData.appPackageName) || !Objects.equals(this.appName, nativeAdData.appName) || !Objects.equals(this.downloadButton, nativeAdData.downloadButton) || !Objects.equals(this.merchantTitle, nativeAdData.merchantTitle) || !Objects.equals(this.video, nativeAdData.video) || !Objects.equals(this.bottomPicture, nativeAdData.bottomPicture) || !Objects.equals(this.h5Desc, nativeAdData.h5Desc));
    }

    @Override
    public int hashCode() {
        // Must list the same fields as equals. A null field contributes 0 inside Objects.hash.
        return Objects.hash(this.style, this.adSourceSign, this.appDesc, this.appIcon, this.appPackageName, this.appName, this.downloadButton, this.merchantTitle, this.video, this.bottomPicture, this.h5Desc);
    }
}

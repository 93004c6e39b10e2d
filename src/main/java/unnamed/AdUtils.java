/*
 * Chooses how a GDT ad is shown from its loader's position config.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

public final class AdUtils {

    private AdUtils() {
    }

    /** How a GDT ad shows: in the container that its position gives, else over the page. */
    public static AdType createLoadCallback(AdLoader loader) {
        // FEED needs both the config and its container to be non-null; a missing config also falls
        // to INTERACTION.
        return loader.adConfig2 != null && loader.adConfig2.container != null ? AdType.FEED : AdType.INTERACTION;
    }
}

/*
 * Computes the HMAC-SHA256 of the content under the secret, both read as UTF-8, and renders it as
 * lowercase hex. keyParam and signParam hold the two field names.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs a request with the app secret (HMAC-SHA256), and names the fields that carry it. */
public final class SignatureHelper {
    public static final String keyParam = "appKey";
    public static final String signParam = "sign";
    /**
     * cachedKey is neither read nor written by this class.
     */
    public static String cachedKey;

    private SignatureHelper() {
    }

    public static String sign(String secret, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // %02x formats a byte's unsigned value, so byte -1 becomes "ff". The 32-byte MAC therefore
        // always yields 64 characters.
        for (byte b : mac.doFinal(content.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

/*
 * Static helpers that gather install and network details: a first-launch timestamp, a referrer
 * read from a content provider chosen by device manufacturer, one non-loopback IPv4 or IPv6
 * address, and the package name. The timestamp and the addresses are stored through BufferUtils,
 * and the package name is cached in a static field, so later calls can reuse them. Failures are
 * absorbed: the methods log or print the exception and return an empty string or null instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.baidu.mobads.action.b;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class NetworkInfoUtil {

    public static String cachedSource;
    public static String cachedIp;
    public static String cachedLocalIp;
    public static String cachedName;
    public static String cachedPackageName;
    /**
     * Starts at -1 when the class loads, before any other code has set it.
     */
    public static int state = -1;

    public static String cachedReferrer;
    public static String cachedFirstInit;

    static {
        // Runs once, when the class is first loaded; the new instance is not kept.
        new NetworkInfoInitializer();
    }

    /**
     * Returns the stored first-launch time in seconds, creating it on the first call; for example,
     * 5,999 ms since the epoch is stored as 5, because the division truncates.
     */
    public static long getFirstInitTime(Context context) {
        long firstInitTime = BufferUtils.getLong(
                context, "AppFirstInitTime");
        // A stored value of zero or less counts as not yet recorded, so the current time is
        // written and returned.
        if (firstInitTime <= 0) {
            firstInitTime = System.currentTimeMillis() / 1000L;
            BufferUtils.putLong(
                    context, "AppFirstInitTime", firstInitTime);
        }
        return firstInitTime;
    }

    /**
     * Returns "" for a null context; otherwise it queries one of two provider URIs, depending on
     * the manufacturer, and reads a fixed column from the first row.
     */
    public static String getReferrer(Context context) {
        if (context == null) {
            return "";
        } else {
            Cursor query = null;
            String result = "";
            try {
                String deviceManufacturer = Build.MANUFACTURER;
                if (deviceManufacturer.equalsIgnoreCase("")) {
                    query = context.getContentResolver().query(Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/referrer"), null, null, null, null);
                    if (query != null) {
                        query.moveToFirst();
                        result = query.getString(2);
                    }
                } else if (deviceManufacturer.equalsIgnoreCase("")) {
                    query = context.getContentResolver().query(Uri.parse("content://com.huawei.appmarket.commondata/item/5"), null, null, new String[]{context.getPackageName()}, null);
                    if (query != null) {
                        query.moveToFirst();
                        result = query.getString(5);
                    }
                }
            } catch (Exception earlyIssueException) {
                // Any failure, such as an empty cursor or a missing column, is printed here, and
                // whatever was read before it is returned.
                earlyIssueException.printStackTrace();
            } finally {
                // Closing in finally releases the cursor on both the success path and the
                // exception path.
                if (null != query) {
                    query.close();
                }

            }
            // Callers never receive null; a null column value becomes "".
            return result != null ? result : "";
        }
    }

    // Looks up a live address only when enabled, otherwise returns the stored one
    public static String getLocalIp(boolean isIPv4) {

        // Stays null when no matching address is found, so null is returned in that case.
        String hostAddress = null;
        try {
            String label;
            // When b.i().n is true, the interfaces are scanned and the first match is returned at
            // once; otherwise only the value saved under the key for that address family is read.
            if (b.i().n) {
                Enumeration<NetworkInterface> enu = NetworkInterface.getNetworkInterfaces();
                while (true) {
                    if (!enu.hasMoreElements()) {
                        break;
                    }
                    Enumeration<InetAddress> enumIpAddr = enu.nextElement().getInetAddresses();
                    List<InetAddress> inetAddressList = Collections.list(enumIpAddr);
                    for (InetAddress inetAddress : inetAddressList) {
                        // Loopback and link-local addresses are skipped, so an address such as
                        // fe80::1 is never returned.
                        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                            String sAddr = null;
                            if (isIPv4) {
                                if (inetAddress instanceof Inet4Address) {
                                    sAddr = inetAddress.getHostAddress();
                                }
                            } else {
                                if (inetAddress instanceof Inet6Address) {
                                    sAddr = inetAddress.getHostAddress();
                                    // The zone suffix after '%' is cut off and the rest is
                                    // upper-cased; for example, "2001:db8::a%wlan0" becomes
                                    // "2001:DB8::A".
                                    int delim = sAddr.indexOf('%');
                                    if (delim >= 0) {
                                        sAddr = sAddr.substring(0, delim);
                                    }
                                    sAddr = sAddr.toUpperCase(Locale.US);
                                }
                            }
                            if (sAddr != null) {
                                label = !isIPv4 ? "local_ipv6_key" : "local_ipv4_key";
                                // Saves the live result under the family's key so that the
                                // stored-value branch can return it later.
                                BufferUtils.putString(
                                        b.i().f(), label, sAddr);
                                return sAddr;
                            }
                        }
                    }
                }
            } else {
                label = !isIPv4 ? "local_ipv6_key" : "local_ipv4_key";
                hostAddress = BufferUtils.getString(b.i().f(), label);
            }
        } catch (Exception e) {
            // This also covers a null result from getNetworkInterfaces, which fails in
            // hasMoreElements; in that case the method returns null.
            DebugLog.log(PerfLogger.newBuilder("get IP address error: ").append(e.getMessage()).toString());
        }
        return hostAddress;
    }

    /**
     * Computes the package name once and returns the cached value afterwards.
     */
    public static String getPackageName2() {
        if (cachedPackageName != null) {
            return cachedPackageName;
        } else {
            try {
                cachedPackageName = b.i().f().getPackageName();
            } catch (Throwable packageNameException) {
                DebugLog.log(PerfLogger.newBuilder("Get package name encountered exception: ").append(packageNameException.getMessage()).toString());
                // Caching "" on failure means later calls return "" without trying again.
                cachedPackageName = "";
            }

            return cachedPackageName;
        }
    }

}

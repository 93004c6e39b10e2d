/*
 * Holds the fields of one Wi-Fi network for fastjson. SSID, BSSID, capabilities, level, connected,
 * open and saved use the names given in their JSONField annotations, while version, frequency and
 * scanResult have no annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class WifiInfo2 {

    @JSONField(name = "SSID")
    public String ssid;

    @JSONField(name = "BSSID")
    public String bssid;

    @JSONField(name = "capabilities")
    public String capabilities;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "connected")
    public boolean connected;

    @JSONField(name = "open")
    public boolean open;

    @JSONField(name = "saved")
    public boolean saved;

    public int version;

    public int frequency;

    public ScanResultInfo scanResult;

    /**
     * Joins labels returned by StringDecoder.decode with the field values. A closing quote follows
     * ssid, bssid and capabilities, frequency is left out, and the text ends with a brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + ssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + capabilities + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + level +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + connected +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + open +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saved +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + version +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                scanResult +
                '}';
    }
}

/*
 * Holds a bid request as public fields that fastjson fills from JSON or writes out to JSON,
 * binding each annotated field to the key named in its @JSONField. The top-level object nests the
 * device, a list of impressions, the app, the currency list and an SDK extension object. Nested
 * classes without annotations use their field names as written for their JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * No field is checked or required here: object fields stay null and int fields stay 0 until
 * something sets them or parsing fills them.
 */
public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "imp")
    public List<Imp> imps;

    @JSONField(name = "app")
    public App app;

    /**
     * The currencies are kept as a plain list of strings in the order the JSON gives them.
     */
    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "ext")
    public SdkExt ext;


    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "devicetype")
        public String deviceType;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        /**
         * os is the only field given a starting value, taken from StringDecoder.decode at
         * construction; parsing JSON that carries an os key replaces it.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        public String osVersion;

        /**
         * connectionType, width and height are primitives, so a key missing from the JSON leaves
         * them at 0 rather than null.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ext")
        public DeviceGeo ext;

        @JSONField(name = "geo")
        public DeviceExt geo;

        public static class DeviceExt {
            public String ext;
        }

        public static class DeviceGeo {
            public String buyerId;
            public String ipv6;
        }
    }

    public static class Imp {
        public String appId;
        public String bundle;
        public AppPublisher appName;
        public String name;

        public static class AppPublisher {
            public int publisherBundle;
            public int publisherId;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * The flags are Boolean wrappers, so a flag missing from the JSON stays null and can be told
     * apart from an explicit false.
     */
    public static class SdkExt {

        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        public String opensdkVersion;

        @JSONField(name = "sdk_info")
        public String sdkInfo;

        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @JSONField(name = "buyer_id")
        public String buyerId;
    }
}

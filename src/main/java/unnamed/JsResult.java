/*
 * A mutable carrier filled through setters. Most fields have only a setter, so only errCode,
 * detail, type and data can be read back from outside. The detail text is wrapped in a Detail with
 * no label. The pay request travels as a nested WXPayload that holds the fields a pay request
 * needs.
 */
package unnamed;

/**
 * The result of a WeChat sign-in or pay call, as the pages receive it: the error code and message, the
 * sign-in's fields, and the pay request (WXPayload) built from the server's answer.
 */
public class JsResult {
    private int errCode;
    private String message;
    /**
     * Null until setDetail runs; after that, always a Detail whose label is null.
     */
    private Detail detail;
    private String link;
    private String tag;
    private String sign;
    private int cacheTime;
    private String mode;
    private String type;
    private String data;
    private WXPayload payload;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces any earlier detail with a new Detail. For example, setDetail("x") leaves
     * getDetail().getLabel() null and getDetail().getValue() equal to "x".
     */
    public void setDetail(String detail) {
        this.detail = new Detail(null, detail);
    }

    public Detail getDetail() {
        return detail;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setPayload(WXPayload payload) {
        this.payload = payload;
    }

    /**
     * An immutable label and value pair; within JsResult it is only built with a null label.
     */
    public static class Detail {
        private final String label;
        private final String value;

        public Detail(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /** The fields of a WeChat pay request (PayReq). */
    public static class WXPayload {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        /**
         * Kept as the int the caller passes; no unit conversion or check happens here.
         */
        private int timestamp;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}

/*
 * Holds the fields of an in-app payment request as plain public strings with no validation or
 * behaviour, so other code fills and reads them directly.
 */
package com.a1.p.major.bean;

/**
 * 类的介绍：微信支付信息
 */
public class AppWXPayBean {
    /**
     * 应用ID
     */
    public String appid;
    /**
     * 商户号
     */
    public String partnerId;
    /**
     * 预支付交易会话ID
     */
    public String prepayId;

    /**
     * 扩展字段
     */
    public String extData;

    /**
     * 随机字符串
     */
    public String nonceStr;
    /**
     * 时间戳
     */
    public String timestamp;
    /**
     * 签名
     */
    public String sign;

    public String replacePackage;

}

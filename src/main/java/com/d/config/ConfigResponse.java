/*
 * Plain data holder for a config reply: a numeric code, a description and the config payload as a
 * string, with getters and setters and a helper that serializes the object to JSON.
 */
package com.d.config;

import com.alibaba.fastjson.JSON;

public class ConfigResponse {
    private int code;

    private String desc;

    private String configData;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Serializes this object with fastjson, which reads the public getters, so the output carries
     * code, desc and configData under those names.
     */
    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}

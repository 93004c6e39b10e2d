// Stand-in for the vivo push SDK's notification message (not served): the fields that a clicked
// notification carries.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private String title;
    private String content;
    private String tragetContent;
    private int notifyType;
    private int targetType;
    private Map<String, String> params = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTragetContent() {
        return tragetContent;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public int getTargetType() {
        return targetType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}

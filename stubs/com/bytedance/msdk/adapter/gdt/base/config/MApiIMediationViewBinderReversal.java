// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.base.config.MApiIMediationViewBinderReversal: reads the view ids of a layout through the bridge function that GroMore hands over: each getter asks it with its own event code.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;
import java.util.Map;
import java.util.function.Function;

public class MApiIMediationViewBinderReversal {
    private static final int KEY_CODE = -99999987;
    private static final int KEY_TYPE = -99999985;
    private final Function<SparseArray<Object>, Object> bridge;

    public MApiIMediationViewBinderReversal(Function<SparseArray<Object>, Object> bridge) {
        this.bridge = bridge;
    }

    private Object call(int code, Class<?> type) {
        SparseArray<Object> event = new SparseArray<>();
        event.put(KEY_CODE, code);
        event.put(KEY_TYPE, type);
        return bridge.apply(event);
    }

    private int id(int code) {
        Object value = call(code, Integer.class);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getLayoutId() {
        return id(8501);
    }

    public int getTitleId() {
        return id(8502);
    }

    public int getDecriptionTextId() {
        return id(8503);
    }

    public int getCallToActionId() {
        return id(8504);
    }

    public int getIconImageId() {
        return id(8505);
    }

    public int getMainImageId() {
        return id(8506);
    }

    public int getMediaViewId() {
        return id(8507);
    }

    public int getSourceId() {
        return id(8508);
    }

    public int getLogoLayoutId() {
        return id(8509);
    }

    public int getShakeViewContainerId() {
        return id(8510);
    }

    public int getGroupImage1Id() {
        return id(8511);
    }

    public int getGroupImage2Id() {
        return id(8512);
    }

    public int getGroupImage3Id() {
        return id(8513);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getExtras() {
        Object value = call(8514, Map.class);
        return value instanceof Map ? (Map<String, Integer>) value : null;
    }
}

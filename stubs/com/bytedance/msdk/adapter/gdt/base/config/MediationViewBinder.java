// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder: the view ids of a self-rendered layout.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.HashMap;
import java.util.Map;

public class MediationViewBinder {
    public final int layoutId;
    public final Map<String, Integer> ids = new HashMap<>();
    public final Map<String, Integer> extras = new HashMap<>();

    MediationViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final MediationViewBinder binder;

        public Builder(int layoutId) {
            binder = new MediationViewBinder(layoutId);
        }

        private Builder id(String name, int id) {
            binder.ids.put(name, id);
            return this;
        }

        public Builder titleId(int id) {
            return id("title", id);
        }

        public Builder descriptionTextId(int id) {
            return id("description", id);
        }

        public Builder callToActionId(int id) {
            return id("callToAction", id);
        }

        public Builder iconImageId(int id) {
            return id("icon", id);
        }

        public Builder mainImageId(int id) {
            return id("mainImage", id);
        }

        public Builder mediaViewIdId(int id) {
            return id("mediaView", id);
        }

        public Builder sourceId(int id) {
            return id("source", id);
        }

        public Builder logoLayoutId(int id) {
            return id("logoLayout", id);
        }

        public Builder shakeViewContainerId(int id) {
            return id("shakeView", id);
        }

        public Builder groupImage1Id(int id) {
            return id("groupImage1", id);
        }

        public Builder addExtras(Map<String, Integer> extras) {
            if (extras != null) {
                binder.extras.putAll(extras);
            }
            return this;
        }

        public MediationViewBinder build() {
            return binder;
        }
    }
}

/*
 * Runs at app startup through the AndroidX App Startup Initializer contract: create delegates to
 * registerDependencies, which hands four class pairs to AdLoadHelper.bindClasses and then reports
 * success. dependencies returns an empty list, so the startup library needs no other initializer
 * to run first. Each method measures its own wall-clock time and passes it to TimingLogger only
 * when that time exceeds a fixed threshold.
 */
package com.a1.p.major;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.ConfigInfo;
import unnamed.TimingLogger;
import unnamed.AdEventListener2;
import unnamed.UserInfoManager;
import unnamed.AdLoadHelper;
import unnamed.UserAccountApi;
import unnamed.AdConfigReceiver;
import unnamed.AdRouter;
import unnamed.AdResponder;
import unnamed.AdRecorder;

/**
 * 依赖注入的一些key
 */
public class AInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // The result is always TRUE because registerDependencies has no other return path; an
        // exception thrown while binding propagates out of create instead.
        Boolean result = registerDependencies();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080363L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080363L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return list;
    }

    /**
     * The four pairs are registered in order through bindClasses, and the bind block is timed
     * separately from the whole method, each against its own threshold.
     */
    public Boolean registerDependencies() {
        long start = System.currentTimeMillis();
        long bindStart = System.currentTimeMillis();
        AdLoadHelper.bindClasses(ConfigInfo.class, AdConfigReceiver.class);
        AdLoadHelper.bindClasses(AdRouter.class, AdResponder.class);
        AdLoadHelper.bindClasses(AdEventListener2.class, AdRecorder.class);
        AdLoadHelper.bindClasses(UserAccountApi.class, UserInfoManager.class);
        long bindElapsed = System.currentTimeMillis() - bindStart;
        if (bindElapsed > 1793199080397L) {
            TimingLogger.logElapsed(bindElapsed, "", System.out);
        }
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080363L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return result;
    }
}

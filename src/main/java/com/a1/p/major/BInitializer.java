/*
 * Registers five class pairs at app startup through the AndroidX App Startup Initializer contract,
 * using AdLoadHelper.bindClassPair rather than the bindClasses call used in AInitializer. create
 * delegates to registerDependencies and returns its result. dependencies returns an empty list, so
 * no other initializer has to run first. Every method times itself and passes the duration to
 * TimingLogger only when it is above a fixed threshold.
 */
package com.a1.p.major;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.ReportBuilder;
import unnamed.ValueMapper;
import unnamed.RequestDispatcher;
import unnamed.ContextAwareCallback;
import unnamed.ItemStore;
import unnamed.ServiceTarget;
import unnamed.LoginManager;
import unnamed.BaseHolder;
import unnamed.BuyFunctionRef;
import unnamed.AdLoadHelper;
import unnamed.SettingsItem;

/**
 * 依赖注入的一些key
 */
public class BInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        Boolean result = registerDependencies();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087010L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        // Collections.emptyList is immutable, so callers cannot add dependencies to the returned
        // list.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087010L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return list;
    }

    /**
     * Returns TRUE once all five bindings complete; if bindClassPair throws, the method returns no
     * result and the exception propagates up through create.
     */
    public Boolean registerDependencies() {
        long start = System.currentTimeMillis();
        // The bind phase has its own start time and threshold, separate from the timing around the
        // whole method.
        long bindStart = System.currentTimeMillis();
        AdLoadHelper.bindClassPair(ServiceTarget.class, LoginManager.class);
        AdLoadHelper.bindClassPair(BuyFunctionRef.class, BaseHolder.class);
        AdLoadHelper.bindClassPair(ItemStore.class, SettingsItem.class);
        AdLoadHelper.bindClassPair(ContextAwareCallback.class, ReportBuilder.class);
        AdLoadHelper.bindClassPair(RequestDispatcher.class, ValueMapper.class);
        long bindElapsed = System.currentTimeMillis() - bindStart;
        if (bindElapsed > 1793199087015L) {
            TimingLogger.logElapsed(bindElapsed, "", System.out);
        }
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087010L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return result;
    }
}

/*
 * Task that adds an ID-change listener to the shared listener registry under a key, creating the
 * key's list on first use. A null or empty key adds nothing, and any error is logged instead of
 * thrown.
 */
package com.zx.core.util;

import android.text.TextUtils;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

public class IdChangeRegistration implements Runnable{

    public final String key;
    public final ZXIDChangedListener idChangedListener;

    public IdChangeRegistration(ZXManagerCore xuState,String key,ZXIDChangedListener idChangedListener){
        this.key = key;
        this.idChangedListener = idChangedListener;
    }

    @Override
    public void run() {
        try {
            ZXContext context = ZXManagerCore.getContext();
            ListenerRegistry registry = context.listenerRegistry;
            if (!TextUtils.isEmpty(key)) {
                // A LinkedList keeps duplicates, so registering the same listener twice under one
                // key stores it twice.
                LinkedList list = (LinkedList) registry.listeners.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(idChangedListener);
                registry.listeners.put(key, list);
            }
        } catch (Throwable th) {
            ErrorLogger.log(th,Messages.newBuilder("ZXManager.allowPermissionDialog failed: "));
        }



    }
}

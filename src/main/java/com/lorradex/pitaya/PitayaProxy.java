/*
 * Forwards each PitayaApi call either to a directly held implementation or, when none is set, to a
 * Function bridge. For the bridge, the call is packed into a SparseArray: key 0 holds an operation
 * code and keys 1 onward hold the arguments. The proxy is itself a Function, so code -5 returns
 * the current delegate and code -4 installs a new bridge and drops the direct target. Each method
 * reads target once into a local variable, so a concurrent swap cannot null it between the check
 * and the call.
 */
package com.lorradex.pitaya;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.meta.ExtraMeta;

import java.util.function.Function;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 140, 30})
public class PitayaProxy implements PitayaApi, Function {

    // Whenever this is non-null it takes priority over ibridger. Operation -4 clears it.
    public volatile PitayaApi target;
    public volatile Function ibridger;

    public PitayaProxy(PitayaApi target) {
        this.target = target;
    }

    public PitayaProxy(Function bridger) {
        this.ibridger = bridger;
    }


    @Override
    public Object apply(Object o) {
        SparseArray params = (SparseArray) o;
        // The code in key 0 is unboxed, so a missing key throws NullPointerException. Unknown
        // codes fall through and return null.
        int type = (int) params.get(0);
        switch (type) {
            case -5:
                return target != null ? target : ibridger;
            case -4:
                Function bridger = (Function) params.get(1);
                // A null bridge in key 1 leaves both delegate fields unchanged.
                if (bridger != null) {
                    this.ibridger = bridger;
                    this.target = null;
                }
                break;
        }
        return null;
    }

    @Override
    public void init(final Context context, final Function callback) {
        PitayaApi t = target;
        if (t != null) {
            t.init(context, callback);
        } else {
            SparseArray params = new SparseArray();
            params.put(0, 1);
            params.put(1, context);
            params.put(2, callback);
            ibridger.apply(params);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isPitayaEnvAvailable() {
        PitayaApi t = target;
        if (t != null) {
            return t.isPitayaEnvAvailable();
        } else {
            SparseArray params = new SparseArray();
            params.put(0, 2);
            // The result is unboxed, so for code 2 the bridge must return a non-null Boolean. The
            // same holds for code 3 in isPitayaInitSuccess.
            return (boolean) ibridger.apply(params);

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isPitayaInitSuccess() {
        PitayaApi t = target;
        if (t != null) {
            return t.isPitayaInitSuccess();
        } else {
            SparseArray params = new SparseArray();
            params.put(0, 3);
            return (boolean) ibridger.apply(params);
        }
    }

    @Override
    public void onAppLogEvent(String key, JSONObject value) {
        PitayaApi t = target;
        if (t != null) {
            t.onAppLogEvent(key, value);
        } else {
            SparseArray params = new SparseArray();
            params.put(0, 5);
            params.put(1, key);
            params.put(2, value);
            ibridger.apply(params);

        }
    }

    @Override
    public void queryPackage(String packageName, Function callback) {
        PitayaApi t = target;
        if (t != null) {
            t.queryPackage(packageName, callback);
        } else {
            SparseArray params = new SparseArray();
            params.put(0, 6); // 6 == queryPackage
            params.put(1, packageName);
            params.put(2, callback);
            ibridger.apply(params);
        }
    }

    @Override
    public void runTask(String tag, JSONObject params, Function callback) {
        PitayaApi t = target;
        if (t != null) {
            t.runTask(tag, params, callback);
        } else {
            SparseArray params2 = new SparseArray();
            params2.put(0, 4); // 4 == runTask
            params2.put(1, tag);
            params2.put(2, params);
            params2.put(3, callback);
            ibridger.apply(params2);
        }
    }
}

/*
 * An androidx.startup Initializer that registers a third ad source with PluginLoader at app
 * startup. create runs initKuaishouSource, which fills a PluginInfo and passes it to
 * PluginLoader.load. That PluginInfo holds a package name and signature decoded through
 * StringDecoder, the KuaishouConfig and AdLoaderFactory2 classes, and version code 30982.
 * dependencies returns an empty list, so the startup library needs no other initializer before
 * this one.
 */
package com.app.core.companys.kuaishousource;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory2;
import unnamed.KuaishouConfig;
import unnamed.PluginInfo;
import unnamed.PluginLoader;
import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class KuaishouSourceInitializer implements Initializer {

    @Override
    public Object create(Context context) {
        long start = System.currentTimeMillis();
        final Boolean result = initKuaishouSource();
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199079270L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
        // Whatever initKuaishouSource returns, always TRUE here, becomes the startup library's
        // stored result for this initializer.
        return result;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        List list = Collections.emptyList();
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199079270L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
        return list;
    }

    public Boolean initKuaishouSource() {
        long start = System.currentTimeMillis();
        long infoStart = System.currentTimeMillis();
        final PluginInfo info = new PluginInfo();
        info.packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.configClass = KuaishouConfig.class;
        // The factory class differs from the other two initializers, which use
        // DefaultAdLoaderFactory and AdLoaderFactory3.
        info.factoryClass = AdLoaderFactory2.class;
        info.versionCode = 30982;
        info.signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        long infoElapsed = System.currentTimeMillis() - infoStart;
        if (infoElapsed > 1793199079270L) {
            TimingLogger.logElapsed(infoElapsed, "", System.out);
        }
        // Registers the ad source described above
        PluginLoader.load(info);
        // TRUE is returned no matter what load did, so an exception is the only way a registration
        // failure can reach the caller.
        final Boolean result = Boolean.TRUE;
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1793199079270L) {
            TimingLogger.logElapsed(totalElapsed, "", System.out);
        }
        return result;
    }
}

/*
 * Sweeps every component that the manifest declares under the app's own package. Each activity
 * must create with exactly one root view in its content, each service must answer a start with
 * START_NOT_STICKY and stop itself, and each receiver must log the action it was sent. Each
 * concrete View class on the class path must draw a circle of radius 30 at the centre of a
 * 90-pixel square. Failures are gathered by name so one run lists them all, and fixed counts pin
 * the size of each set.
 */
package com.talvanix.chopaaccessib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLog;

/** Every component of the app's own packages, as the manifest registers it, started by its host. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private static final String OWN = "com.talvanix.chopaaccessib.";

    /**
     * Picks the activity, service or receiver list from the package info by flag; any flag other
     * than the first two falls through to receivers. Components outside the own package are left
     * out, and so are activity aliases, which carry a targetActivity, so each class is started
     * only once.
     */
    private static List<String> registered(int flags) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), flags);
        ComponentInfo[] all = flags == PackageManager.GET_ACTIVITIES ? info.activities
                : flags == PackageManager.GET_SERVICES ? info.services : info.receivers;
        List<String> names = new ArrayList<>();
        for (ComponentInfo c : all) {
            boolean alias = c instanceof ActivityInfo && ((ActivityInfo) c).targetActivity != null;
            if (c.name.startsWith(OWN) && !alias) names.add(c.name);
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachActivityOpensWithItsLayout() throws Exception {
        List<String> names = registered(PackageManager.GET_ACTIVITIES);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            try {
                ActivityController<Activity> controller =
                        Robolectric.buildActivity((Class<Activity>) Class.forName(name)).create();
                ViewGroup content = controller.get().findViewById(android.R.id.content);
                // Setting a single layout as the content view leaves exactly one child under
                // android.R.id.content.
                if (content.getChildCount() != 1) failed.add(name);
                controller.destroy();
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The count fails the test whenever a component is added or removed, so it must change
        // along with the manifest.
        assertEquals(585, names.size());
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachServiceHandlesItsStartCommandAndStops() throws Exception {
        List<String> names = registered(PackageManager.GET_SERVICES);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            ServiceController<Service> controller =
                    Robolectric.buildService((Class<Service>) Class.forName(name), new Intent()).create();
            // onStartCommand is called directly with start id 7, and isStoppedBySelf shows whether
            // the service called stopSelf. A service that throws here ends the whole test instead
            // of being listed.
            int result = controller.get().onStartCommand(new Intent(), 0, 7);
            if (result != Service.START_NOT_STICKY || !shadowOf(controller.get()).isStoppedBySelf()) failed.add(name);
            controller.destroy();
        }
        assertEquals(96, names.size());
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void eachReceiverHandlesItsBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = registered(PackageManager.GET_RECEIVERS);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            // Each receiver gets an explicit intent whose action is its class name plus ".CHECK",
            // and it counts as handled if any log message contains that action.
            String action = name + ".CHECK";
            // Clearing the log before each broadcast keeps one receiver's message from counting
            // for the next receiver.
            ShadowLog.clear();
            app.sendBroadcast(new Intent(action).setClassName(app, name));
            shadowOf(Looper.getMainLooper()).idle();
            boolean handled = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg != null && item.msg.contains(action)) handled = true;
            }
            if (!handled) failed.add(name);
        }
        assertEquals(85, names.size());
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void eachViewLaysOutAndDraws() throws Exception {
        Set<Class<?>> views = new LinkedHashSet<>();
        // Only class-path directories are scanned, so classes packed in a jar are not found.
        for (URL root : Collections.list(getClass().getClassLoader().getResources("com/talvanix/chopaaccessib"))) {
            if (root.getProtocol().equals("file")) collectViews(new File(root.toURI()), "com.talvanix.chopaaccessib", views);
        }
        List<String> failed = new ArrayList<>();
        for (Class<?> type : views) {
            // Each view needs a public constructor that takes only a Context; without one, the
            // reflection call throws and ends the test.
            View view = (View) type.getConstructor(android.content.Context.class)
                    .newInstance(RuntimeEnvironment.getApplication());
            view.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Canvas canvas = new Canvas(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888));
            view.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            // Only the first circle drawn is checked: its centre must be 45,45, the middle of the
            // 90-pixel square, and its radius exactly 30.
            if (!drawn.hasDrawnCircle() || drawn.getDrawnCircle(0).centerX != 45f
                    || drawn.getDrawnCircle(0).centerY != 45f || drawn.getDrawnCircle(0).radius != 30f) {
                failed.add(type.getName());
            }
        }
        assertEquals(81, views.size());
        assertEquals(new ArrayList<String>(), failed);
    }

    private static void collectViews(File dir, String pkg, Set<Class<?>> out) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                collectViews(f, pkg + "." + name, out);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                // Dropping six characters removes ".class", and loading without initialising keeps
                // static initialisers from running during the scan.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false,
                        ComponentsTest.class.getClassLoader());
                if (View.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) out.add(c);
            }
        }
    }
}

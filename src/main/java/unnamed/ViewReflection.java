/*
 * All lookups run once, in the static initializer, when the class loads. Each sits in its own try
 * block, so a missing member only prints a stack trace and the later lookups still run. Callers
 * read the public static fields afterwards and must allow for null or 0.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Looks up Activity, window and view members by reflection.
public class ViewReflection {
    /**
     * Value of a static int field on View; stays 0 if that lookup fails.
     */
    public static int viewFlag;
    /**
     * Public Activity method taking one boolean; null if it is not found.
     */
    public static Method activityMethod;
    /**
     * Public field of WindowManager.LayoutParams; null if it is not found.
     */
    public static Field layoutParamsField;

    static {
        try {
            // The found method is not stored, so this lookup only checks that a method taking one
            // int exists.
            Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        try {
            ViewReflection.activityMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        try {
            ViewReflection.layoutParamsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        }
        try {
            // Passing null as the target reads the field as a static one.
            ViewReflection.viewFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
    }
}

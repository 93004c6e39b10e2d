/*
 * Toast subclass whose static hookHandler wraps the Handler held in a Toast's inner object with a
 * HandlerProxy. The class initializer resolves both fields by reflection once. hookHandler then
 * reads the inner object, takes its current Handler and writes back a proxy around it.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {
    public static Field toastInnerField;
    public static Field handlerField;

    static {
        // Failures are swallowed and leave the fields null. hookHandler then throws inside its own
        // try and only prints the stack trace.
        try {
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);

            handlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public static void hookHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object inner = toastInnerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            //noinspection ConstantConditions
            handlerField.set(inner, new HandlerProxy(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long jRecordTaskCostTimeV = System.currentTimeMillis() - startTime;
        if (jRecordTaskCostTimeV > 1793199086772L) {
            String jRecordTaskCostTimeStb = "";
            TimingLogger.log(jRecordTaskCostTimeV, jRecordTaskCostTimeStb, System.out);
        }
    }

    protected SafeToast() {
        //noinspection ConstantConditions
        super(null);
    }
}

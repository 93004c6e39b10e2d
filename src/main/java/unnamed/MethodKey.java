/*
 * Describes a subscriber method for the imported EventBus ThreadMode model: the reflected Method,
 * its event type, thread mode, priority and sticky flag. Equality rests on a lazily built
 * signature string.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class MethodKey {

    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final boolean sticky;

    /**
     * Used for efficient comparison
     */
    public String signature;

    public MethodKey(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
    public final int priority;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof MethodKey) {
            // Both signatures are built on demand, so threadMode, priority and sticky never affect
            // equality. For example, Foo.onEvent(String) gives
            // "com.a.Foo#onEvent(java.lang.String".
            initSignature();
            MethodKey otherSubscription = ((MethodKey) other);
            otherSubscription.initSignature();
            return signature.equals(otherSubscription.signature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode combines the declaring class name and the method name, which equal
        // signatures share, so it agrees with equals.
        return method.hashCode();
    }

    public final synchronized void initSignature() {
        if (signature == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            signature = builder.toString();
        }
    }
}

/*
 * Wraps any object so that its fields and methods can be read in a chain. Each read returns a new
 * wrapper around its result, so calls chain, as in wrap(sdk).field("a").invoke("b").value. Every
 * lookup searches from the runtime class up through its superclasses, so private members declared
 * higher up are found too. Several names lead to the same two operations, and all static factories
 * build the same wrapper.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Reads what an SDK object keeps to itself: a wrapped object ({@link #value}) whose fields and no-argument methods
 * are read by name, each read wrapped again.
 */
public class ReflectUtil {

    /**
     * All four fields hold the same object. The lookups below read only value.
     */
    public final Object value;
    public final Object target;
    public final Object result;
    public final Object content;

    public ReflectUtil(Object value) {
        this.value = value;
        this.target = value;
        this.result = value;
        this.content = value;
    }

    /**
     * forObject, reflect, getField(Object) and unwrap all come here and wrap the object as it is,
     * null included.
     */
    public static ReflectUtil wrap(Object object) {
        return new ReflectUtil(object);
    }

    public static ReflectUtil forObject(Object object) {
        return wrap(object);
    }

    public static ReflectUtil reflect(Object object) {
        return wrap(object);
    }

    public static ReflectUtil getField(Object object) {
        return wrap(object);
    }

    public static ReflectUtil unwrap(Object object) {
        return wrap(object);
    }

    /** The field of that name, declared by the object's class or one of its superclasses. */
    public ReflectUtil field(String name) throws ReflectiveOperationException {
        // The nearest declaration wins, so a subclass field hides a superclass field of the same
        // name. A wrapped null fails here with NullPointerException.
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // A null field value is wrapped like any other, and the next lookup on it fails.
                return wrap(field.get(value));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // This is reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    public ReflectUtil getField(String name) throws ReflectiveOperationException {
        return field(name);
    }

    public ReflectUtil getDeclaredField(String name) throws ReflectiveOperationException {
        return field(name);
    }

    public ReflectUtil get(String name) throws ReflectiveOperationException {
        return field(name);
    }

    public ReflectUtil getFieldValue(String name) throws ReflectiveOperationException {
        return field(name);
    }

    public ReflectUtil getChild(String name) throws ReflectiveOperationException {
        return field(name);
    }

    /** The JSON object that the field of that name holds, parsed when it is text. */
    public ReflectUtil findJson(String name) throws ReflectiveOperationException, org.json.JSONException {
        Object json = field(name).value;
        // Example: a field holding "{\"a\":1}" becomes a JSONObject. Any other value, null
        // included, is wrapped unchanged. Malformed text throws JSONException.
        return wrap(json instanceof String ? new JSONObject((String) json) : json);
    }

    /** Calls the object's no-argument method of that name. */
    public ReflectUtil invoke(String name) throws ReflectiveOperationException {
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // getDeclaredMethod with no parameter types matches only the zero-argument
                // overload. Interfaces are not searched, so a default method is not found.
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                // A void method gives a wrapped null. An exception thrown inside the method
                // arrives wrapped in InvocationTargetException.
                return wrap(method.invoke(value));
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }
}

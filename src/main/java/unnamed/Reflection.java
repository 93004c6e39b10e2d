/*
 * Follows a chain of fields by name. Each step keeps the object it read from as target and the
 * field's content as value.
 */
package unnamed;

import java.lang.reflect.Field;

/** Reads an object's fields by name, its class's and its superclasses'. */
public class Reflection {
    public final Object target;
    public Object value;

    private Reflection(Object target, Object value) {
        this.target = target;
        this.value = value;
    }

    public static Reflection wrap(Object target) {
        // At the start the object is both the target and the value.
        return new Reflection(target, target);
    }

    public Reflection getField(String name) throws NoSuchFieldException, IllegalAccessException {
        // The search starts from value, not target, so reads chain:
        // wrap(a).getField("b").getField("c") ends with target a.b and value a.b.c. A null value
        // throws NullPointerException.
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return new Reflection(value, field.get(value));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

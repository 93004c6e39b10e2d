/*
 * Fastjson pre-filter that limits serialization of one model class to the names given by JSONField
 * annotations on its declared fields. The names are collected once in the constructor; apply then
 * lets every property through for a null object or an object of another class, rejects names in
 * excludeNames, and otherwise keeps a name only when includeNames holds it or is empty.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/* 只序列化目标类中带 JSONField 注解的属性 */
public class JsonFieldFilter implements PropertyPreFilter {

    public final Set<String> includeNames = new HashSet<>();
    public final Set<String> excludeNames = new HashSet<>();
    public final Class<?> targetClass;

    /**
     * Creates an instance of JsonFieldFilter.
     * @param clazz - the concrete BaseModel class
     */
    public JsonFieldFilter(Class<? extends BaseModel> clazz) {
        this.targetClass = clazz;
        /* Collect the names of the annotated fields to include in the serialization */
        for(final Field field : clazz.getDeclaredFields()) {
            // getDeclaredFields skips inherited fields, so annotations on a superclass add no
            // names.
            final JSONField annotation = field.getAnnotation(JSONField.class);
            if(annotation != null) {
                includeNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080215L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
            return true;
        }
        // Objects that are not instances of targetClass keep all their properties.
        if (targetClass != null && !targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080215L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
            return true;
        }
        if (excludeNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080215L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080215L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        // Example: annotations named id and title keep id and drop price, while a class without
        // annotated fields keeps every property.
        return includeNames.size() == 0 || includeNames.contains(name);
    }
}

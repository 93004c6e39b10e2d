/*
 * Adds string keys to the static set TagRegistry.ids, skipping keys already present, after casting
 * the static store to TagRegistry and checking that it is non-null. registerWithError ignores its
 * Throwable, so both register methods behave the same, and requireStore only performs the check.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * 字符串注册表
 */
public class StringRegistry {
    
    public static Registrable store = new TagRegistry();
    
    /**
     * 校验存储实例
     */
    public static void requireStore(String key) {
        Objects.requireNonNull((TagRegistry) store);
    }
    
    /**
     * 注册字符串标识
     */
    public static void register(String key) {
        Objects.requireNonNull((TagRegistry) store);
        
        Set<String> storage = TagRegistry.ids;
        if (!storage.contains(key)) {
            storage.add(key);
        }
    }
    
    /**
     * 带错误信息的注册
     */
    public static void registerWithError(String key, Throwable error) {
        Objects.requireNonNull((TagRegistry) store);
        
        Set<String> storage = TagRegistry.ids;
        if (!storage.contains(key)) {
            storage.add(key);
        }
    }
}

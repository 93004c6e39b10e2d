/*
 * Groups type adapters by string key and remembers each key once, in the order it was first
 * requested. Callers get the mutable list for a key from adaptersFor and add adapters to it.
 * resolveTargets then walks every key in that order and collects the distinct output classes of
 * matching adapters. Both methods hold the registry's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRegistry {
    public final Map<String, List<TypeAdapter<?, ?>>> adaptersByKey = new HashMap();
    public final List<String> keys = new ArrayList();

    /**
     * Results follow key order, then adapter order within a key. A class already collected is
     * skipped, so each output class appears once. If nothing matches, an empty list is returned.
     */
    public synchronized <T, R> List<Class<R>> resolveTargets(Class<T> inputType, Class<R> outputType) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String key : this.keys) {
            List<TypeAdapter<?, ?>> adapters = this.adaptersByKey.get(key);
            if (adapters != null) {
                for (TypeAdapter adapter : adapters) {
                    if (adapter.matches(inputType, outputType)) {
                        Class cls = adapter.outputType;
                        if (!arrayList.contains(adapter.outputType)) {
                            arrayList.add(cls);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public final synchronized List<TypeAdapter<?, ?>> adaptersFor(String str) {
        List<TypeAdapter<?, ?>> list;
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = this.adaptersByKey.get(str);
        if (list == null) {
            list = new ArrayList<>();
            this.adaptersByKey.put(str, list);
        }
        return list;
    }

    public static class TypeAdapter<StreamType, OutputType> {
        public final Class<StreamType> inputType;
        public final Class<OutputType> outputType;
        public final StreamDecoder<StreamType, OutputType> converter;

        public TypeAdapter(Class<StreamType> inputType, Class<OutputType> outputType,
                StreamDecoder<StreamType, OutputType> streamDecoder) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = streamDecoder;
        }

        /**
         * An adapter matches when its input type is cls or a supertype of it, and cls2 is its
         * output type or a supertype of it. For example, an adapter from Object to String matches
         * a request for String to CharSequence.
         */
        public boolean matches(Class<?> cls, Class<?> cls2) {
            return this.inputType.isAssignableFrom(cls) && cls2.isAssignableFrom(this.outputType);
        }
    }
}

/*
 * Builds a cache key by letting each registered configurer, in order, fill one fresh
 * PageKeyParams, then joining its pageKey with the hash of the source.
 */
package com.lorradex.key;

import com.lorradex.page.PageKeyParams;
import java.util.ArrayList;
import java.util.List;

/** Builds the cache key of loaded data; configurers set the page it belongs to. */
public class KeyBuilder {
    private final List<ParamsConfigurer> configurers = new ArrayList<>();

    public void addConfigurer(ParamsConfigurer configurer) {
        configurers.add(configurer);
    }

    public String buildKey(Object source) {
        PageKeyParams params = new PageKeyParams();
        for (ParamsConfigurer configurer : configurers) {
            configurer.configure(params);
        }
        // For example, pageKey "home" with source "abc" gives "home_" followed by
        // "abc".hashCode(); with no pageKey only the hash remains, and a null source hashes the
        // text "null".
        return (params.pageKey == null ? "" : params.pageKey + "_") + String.valueOf(source).hashCode();
    }

    public interface ParamsConfigurer {
        void configure(KeyParams params);
    }
}

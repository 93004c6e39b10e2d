// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.function.Consumer2: a one-argument callback.
package com.kwad.sdk.function;

public interface Consumer2<T> {
    void accept(T t);
}

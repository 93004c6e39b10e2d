// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.Jsonable: a model read from JSON.
package com.kwad.sdk.core;

public interface Jsonable {
}

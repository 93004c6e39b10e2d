// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.response.json.JsonModel: the base of the JSON models.
package com.kwad.sdk.core.response.json;

public abstract class JsonModel {
}

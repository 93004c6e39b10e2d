// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.ad.c.g$2: the state of one ad load: its listener, its request and its start time.
package com.kwad.components.ad.c;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class g$2 {
    public KsLoadManager.FeedAdListener bR;
    public KsScene cj;
    public long ck;
}

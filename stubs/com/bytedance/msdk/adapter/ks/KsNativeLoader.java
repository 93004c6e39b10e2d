// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.ks.KsNativeLoader: the self-rendered loader of the Kuaishou adapter.
package com.bytedance.msdk.adapter.ks;

public class KsNativeLoader {
}

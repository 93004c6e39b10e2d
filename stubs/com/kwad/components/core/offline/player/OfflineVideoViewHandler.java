// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.offline.player.OfflineVideoViewHandler: the offline API's video view.
package com.kwad.components.core.offline.player;

public class OfflineVideoViewHandler {
}

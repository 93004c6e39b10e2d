// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core.impl;

import java.util.Comparator;

public class OptionsBundle {
    public static final Comparator<Config.Option<?>> ID_COMPARE = (a, b) -> a.getId().compareTo(b.getId());
}

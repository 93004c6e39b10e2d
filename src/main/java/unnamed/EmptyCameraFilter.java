/*
 * Camera filter, shared through one static instance, that ignores its input and always returns an
 * immutable empty list, so no camera passes.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.Collections;
import java.util.List;

public final class EmptyCameraFilter implements CameraFilter {
    public static final EmptyCameraFilter instance = new EmptyCameraFilter();

    @Override
    public final List filter(List list) {
        CameraFilter filter = CameraFilters.ANY;
        return Collections.emptyList();
    }
}

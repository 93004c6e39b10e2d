// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

public interface SurfaceOutput {
    final class Event {
        public final int eventCode;
        public final SurfaceOutput surfaceOutput;

        private Event(int eventCode, SurfaceOutput surfaceOutput) {
            this.eventCode = eventCode;
            this.surfaceOutput = surfaceOutput;
        }

        public static Event of(int eventCode, SurfaceOutput surfaceOutput) {
            return new Event(eventCode, surfaceOutput);
        }
    }
}

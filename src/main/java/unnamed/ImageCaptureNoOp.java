/*
 * A shared, stateless Function whose apply casts its argument to List, reads
 * ImageCapture.ERROR_UNKNOWN into a local, and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class ImageCaptureNoOp implements Function {
	public static final ImageCaptureNoOp INSTANCE = new ImageCaptureNoOp();

	@Override
	public final Object apply(Object o) {
		// A non-List argument throws ClassCastException; null passes the cast.
		List list = (List) o;
		int b = ImageCapture.ERROR_UNKNOWN;
		return null;
	}

}

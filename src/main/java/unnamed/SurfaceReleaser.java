package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * `SurfaceReleaser` 是一个实现了 `Runnable` 的 final class，用于释放
 * `Surface` 和 `SurfaceTexture` 资源。
 */
public final class SurfaceReleaser implements Runnable {
  public final Surface surface;
  public final SurfaceTexture texture;

  public SurfaceReleaser(Surface surface, SurfaceTexture texture) {
    this.surface = surface;
    this.texture = texture;
  }

  @Override
  public void run() {
    surface.release();
    texture.release();
  }
}

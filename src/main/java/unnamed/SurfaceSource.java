/*
 * Exposes an integer id and a way to release its texture.
 */
package unnamed;

public interface SurfaceSource {
  int getId();
  void releaseTexture();
}

/*
 * Empty KeyframeSeries placeholder. It reports itself empty, spans progress 0 to 1, and never
 * signals a change on update. Asking it for a current keyframe or a ResourceDescriber check throws
 * IllegalStateException.
 */
package unnamed;

public final class AdLoadTask9<T> implements KeyframeSeries<T> {
  /**
   * The listener argument is not stored, and the class keeps no state at all.
   */
  public AdLoadTask9(KeyframeTarget.KeyframeListener keyframeListener) {}
  
  @Override
  public boolean ResourceDescriber(float progress) {
    throw new IllegalStateException("not implemented");
  }
  
  @Override
  public Keyframe2<T> getCurrentKeyframe() {
    throw new IllegalStateException("not implemented");
  }
  
  @Override
  public boolean isEmpty() {
    return true;
  }
  
  @Override
  public float getStartProgress() {
    return 0.0F;
  }
  
  @Override
  public float getEndProgress() {
    return 1.0F;
  }
  
  @Override
  public boolean update(float progress) {
    return false;
  }
}

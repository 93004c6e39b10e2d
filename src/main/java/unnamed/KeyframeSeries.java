/*
 * Contract for a keyframe sequence that tracks progress and exposes its start and end bounds and
 * its current keyframe.
 */
package unnamed;

public interface KeyframeSeries<T> {
  boolean isEmpty();
  
  boolean ResourceDescriber(float paramFloat);
  
  float getStartProgress();
  
  float getEndProgress();
  
  Keyframe2<T> getCurrentKeyframe();
  
  boolean update(float paramFloat);
}

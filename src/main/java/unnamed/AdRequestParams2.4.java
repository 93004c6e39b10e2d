/*
 * Keyframe series over a list of keyframes that tracks which one is current for a given progress.
 * update first asks the cached current keyframe about the new progress, and only when that fails
 * does it call findKeyframe. ResourceDescriber(float) compares against the keyframe and progress
 * remembered from the previous call, so callers can skip repeated work when nothing changed. The
 * constructor picks the initial current keyframe by searching at progress 0.
 */
package unnamed;

import java.util.List;

public final class AdRequestParams2<T> implements KeyframeSeries<T> {
  public final List<? extends Keyframe2<T>> ResourceDescriber;
  
  public Keyframe2<T> lastKeyframe = null;
  
  public float lastProgress = -1.0F;
  
  public Keyframe2<T> currentKeyframe;
  
  public AdRequestParams2(List<? extends Keyframe2<T>> keyframes) {
    this.ResourceDescriber = keyframes;
    this.currentKeyframe = findKeyframe(0.0F);
  }
  
  /**
   * The first candidate is the element TimingLogger.getFromEnd(list, 1) returns, accepted when
   * progress is at or past its start. Then indices size-2 down to 1 are scanned, skipping
   * currentKeyframe, for one whose ResourceDescriber(progress) is true. Index 0 is the fallback,
   * so with 4 keyframes the order is getFromEnd, 2, 1, then 0.
   */
  public final Keyframe2<T> findKeyframe(float progress) {
    Keyframe2<T> keyframe = (Keyframe2<T>) TimingLogger.getFromEnd(this.ResourceDescriber, 1);
    if (progress >= keyframe.getStartProgress())
      return keyframe; 
    // search backwards, skipping the current keyframe
    for (int i = this.ResourceDescriber.size() - 2; i >= 1; i--) {
      keyframe = this.ResourceDescriber.get(i);
      if (this.currentKeyframe == keyframe || !keyframe.ResourceDescriber(progress))
        continue; 
      return keyframe;
    } 
    return this.ResourceDescriber.get(0);
  }
  
  @Override
  public boolean ResourceDescriber(float progress) {
    // Returns true only when both the current keyframe and the progress equal those of the
    // previous call. Otherwise it records them and returns false, so two identical calls in a row
    // give false then true; a NaN progress never matches.
    if (this.lastKeyframe == this.currentKeyframe && this.lastProgress == progress)
      return true; 
    this.lastKeyframe = this.currentKeyframe;
    this.lastProgress = progress;
    return false;
  }
  
  @Override
  public float getStartProgress() {
    return this.ResourceDescriber.get(0).getStartProgress();
  }
  
  @Override
  public float getEndProgress() {
    return ((Keyframe2<T>) TimingLogger.getElementAt(this.ResourceDescriber, -1)).getEndProgress();
  }
  
  @Override
  public Keyframe2<T> getCurrentKeyframe() {
    return this.currentKeyframe;
  }
  
  @Override
  public boolean isEmpty() {
    return false;
  }
  
  @Override
  public boolean update(float progress) {
    // A hit on the cached keyframe reports a change only when its isLast() is false. A miss
    // re-searches and always reports a change.
    if (this.currentKeyframe.ResourceDescriber(progress))
      return !this.currentKeyframe.isLast(); 
    this.currentKeyframe = findKeyframe(progress);
    return true;
  }
}

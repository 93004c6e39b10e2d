/*
 * Both getValue and compute route to getValueInternal, so overriding that one method changes both
 * entry points. In this base class it returns the stored value and ignores every frame and
 * progress argument.
 */
package unnamed;

/**
 * Gives an animated property a value of its own in place of the interpolated one; the base gives the
 * value that it was set to, for every frame.
 */
public class ValueCallback2<T> {

    /**
     * While this is null, TransformWrapper falls back to interpolation, since it uses only
     * non-null answers.
     */
    public T value;

    public T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
            float interpolatedProgress, float overallProgress) {
        return value;
    }

    public T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
            float interpolatedProgress, float overallProgress) {
        return getValueInternal(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress,
                overallProgress);
    }

    public T compute(float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
            float interpolatedProgress, float overallProgress) {
        return getValueInternal(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress,
                overallProgress);
    }
}

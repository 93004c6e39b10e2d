/*
 * Wraps one default value of any type; TARGET_FRAME's default is a boxed Long with value -1.
 */
package unnamed;

/** An option of a video load, with the value that it has unless one is set. */
public final class VideoFrameOptions {

    /** The time of the frame to show, in microseconds; -1 for the video's own thumbnail. */
    public static final VideoFrameOptions TARGET_FRAME = new VideoFrameOptions(-1L);

    public final Object defaultValue;

    public VideoFrameOptions(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

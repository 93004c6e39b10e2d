/*
 * Stand-in for the dfz FFmpeg binding (com.dfz.ffmpeg.FFmpegCmd), a native engine that no registry serves:
 * a command runs on a background thread and ends with a result code, as the real one does; with no engine here,
 * the code is that of a run that did not happen (1), unless a test sets the engine's answer.
 */
package com.dfz.ffmpeg;

public final class FFmpegCmd {

    public interface OnHandleListener {
        void onBegin();

        void onEnd(int resultCode);
    }

    /** What a run answers: none here; a test may set one. */
    public interface Engine {
        int run(String[] commands);
    }

    public static volatile Engine engine;

    private FFmpegCmd() {
    }

    public static void execute(String[] commands, OnHandleListener listener) {
        new Thread(() -> {
            listener.onBegin();
            Engine current = engine;
            listener.onEnd(current == null ? 1 : current.run(commands));
        }, "ffmpeg").start();
    }
}

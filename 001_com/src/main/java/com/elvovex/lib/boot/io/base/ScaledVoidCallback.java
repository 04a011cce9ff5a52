package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Scales down the progress value passing it on to the underlying callback. This way large jobs can consist of multiple
 * jobs, each reporting their normal 0..100% but scaled within the master progress.
 */
public final class ScaledVoidCallback extends VoidCallback {

    private final VoidCallback callback;
    private final float offset;
    private final float scale;

    /**
     * Maps progress onto the range from offset to 1.0; for example, offset 0.6 maps 0.5 to 0.8.
     */
    public ScaledVoidCallback(VoidCallback callback, float offset) {
        this(callback, offset, 1.0f-offset);
    }

    public ScaledVoidCallback(VoidCallback callback, float offset, float scale) {
        this.callback = callback;
        this.offset = offset;
        this.scale = scale;
    }

    public void onProgress(float progress) {
        // Progress 0..1 maps to offset..offset+scale; for example, offset 0.2 and scale 0.3 map
        // 1.0 to 0.5.
        callback.update(offset + scale * progress);
    }

    public void onDone() {
        callback.succeed();
    }

    public void onError(Exception error) {
        callback.fail(error);
    }

}

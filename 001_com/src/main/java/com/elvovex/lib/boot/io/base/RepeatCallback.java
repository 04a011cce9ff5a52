package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Can be used to retry a callback: on errors it re-enqueues itself until the repeat count is used up.
 */
public final class RepeatCallback extends Callback {

    /**
     * Receives the final result, or the last error once the retries run out.
     */
    private final Callback inner;
    final CallbackQueue queue;
    private long total;
    /**
     * Retries left. Each error spends one until the count reaches 0.
     */
    private long remaining;
    private long delay;

    private RepeatCallback(CallbackQueue queue, Callback inner) {
        this.queue = queue;
        this.inner = inner;
    }

    /**
     * Effectively retries without limit.
     */
    public static void repeat(CallbackQueue queue, Callback inner, long delay) {
        // repeat for the maximum long count (which is practically unlimited)
        repeatWithCount(queue, inner, delay, Long.MAX_VALUE);
    }

    /**
     * A count of 0 means no retries, so the first error goes straight to inner.
     */
    public static void repeatWithCount(CallbackQueue queue, Callback inner, long delay, long repeatCount) {
        if (repeatCount < 0) {
            throw new RuntimeBootException("Count needs to be >= 0 (was " + repeatCount + ").");
        }

        // enqueue right away
        RepeatCallback callback = new RepeatCallback(queue, inner);
        callback.total = repeatCount;
        callback.remaining = repeatCount;
        callback.delay = delay;
        // The queue runs this callback; a retry re-enqueues the same instance.
        queue.enqueue(callback);
    }

    @Override
    public void update(float progress) {
        if (!queue.isDisposed()) {
            // Progress over all attempts, for example total 4 with remaining 3 gives
            // (1 + progress) / 5; a total of 0 passes progress through.
            inner.update((total - remaining + progress) / ((float) total + 1));
        }
    }

    @Override
    public void succeed(Object message) {
        if (!queue.isDisposed()) {
            inner.succeed(message);
        }
    }

    /**
     * Nothing is reported once the queue is disposed. A retry is also not scheduled then, but
     * still uses up a count.
     */
    @Override
    public void fail(Exception error) {
        // if we still have options then retry
        if (remaining > 0) {
            Log.warn("Error while running the callback-repeater.", error);
            remaining--;
            // re-enqueue after the delay
            if (!queue.isDisposed()) {
                BootController.systemInfo.schedule(new RepeatTask(this, delay));
            }
        }
        else if (!queue.isDisposed()) {
            // do error...
            inner.fail(error);
        }
    }

}

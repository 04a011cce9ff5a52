/*
 * Cycles an animated mouse cursor through its frames, each shown for its own duration in
 * milliseconds. The platform's elapsed time is the clock, and the platform's lastCursorUpdate
 * field marks when the animation started. Setting that field to Long.MIN_VALUE makes the next
 * updateCursor call restart at frame zero.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.core.device.input.MouseCursor;

final class CursorAnimator implements Updatable, MouseCursor {

    private final int[] frameDurations;
    private final Cursor[] cursors;
    /**
     * Sum of all frame durations, which is the animation period in milliseconds.
     */
    private int totalDuration;
    private int frameIndex;
    final PlatformLibGDX app;

    CursorAnimator(PlatformLibGDX app, Cursor[] cursors, int[] frameDurations) {
        this.app = app;
        this.cursors = cursors;
        this.frameDurations = frameDurations;
        this.totalDuration = 0;
        for (int i = 0; i < frameDurations.length; i++) {
          this.totalDuration += frameDurations[i];
        }
    }

    @Override
    public void update() {
    }

    final void updateCursor() {
      final long millis = MathUtil.roundToLong(app.elapsed*1000.0);
      if (app.lastCursorUpdate == Long.MIN_VALUE) {
        // restart
        app.lastCursorUpdate = millis;
        frameIndex = 0;
        Gdx.graphics.setCursor(cursors[frameIndex]);

      } else if (cursors.length >= 2 && totalDuration > 0) {
        // calculate frame index
        long delta = MathUtil.floorMod(millis - app.lastCursorUpdate, totalDuration);
        // floorMod keeps delta within 0 to period minus 1, so the walk always stops inside the
        // array. Example: durations {100, 200}, a period of 300, and 450 ms since start give delta
        // 150. Frame 0 is skipped, leaving 50, and the walk stops at frame 1 because 50 < 200.
        int i = 0; while (delta >= frameDurations[i]) {
          delta -= frameDurations[i++];
        }

        // Reports the frame to the graphics backend only when it changes.
        if (i != frameIndex) {
          // update cursor only if actually changed!
          frameIndex = i;
          Gdx.graphics.setCursor(cursors[frameIndex]);
        }
      }
    }
}

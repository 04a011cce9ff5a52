/*
 * Animates a mouse cursor by showing each cursor image for its own duration, measured against the
 * owner's elapsed time times 1000. The constructor sums the durations into one cycle length. Each
 * updateFrame call takes owner.cursorTimestamp as a start mark shared through the owner, where
 * Long.MIN_VALUE means not yet started, and picks the frame for the time since that mark within
 * the cycle; the cursor is set only when the frame changes.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;
import com.elvovex.lib.boot.core.ui.input.MouseCursor;
import com.elvovex.lib.math.MathUtil;

// animated cursor: sets the cursor frame that matches the elapsed time
final class CursorAnimation implements MouseCursor {
    
    CursorAnimation(PlatformLibGDX application, Cursor[] cursors, int[] frameDurations) {
        this.owner = application;
        this.cursors = cursors;
        this.frameDurations = frameDurations;
        this.cycleLength = 0;
        for (int i=0; i<frameDurations.length; i++) cycleLength = cycleLength + frameDurations[i];
    }
    
    final PlatformLibGDX owner;

    private final Cursor[] cursors;
    private final int[] frameDurations;
    private int cycleLength;

    private int currentFrame; // 0 .. length-1
    
    final void updateFrame() {
        long timestamp = MathUtil.roundToLong(owner.elapsedTime * 1000.0);
        
        if (owner.cursorTimestamp == Long.MIN_VALUE) {
            // initialize
            owner.cursorTimestamp = timestamp;
            currentFrame = 0;
            
            // start out with frame 0...
            Gdx.graphics.setCursor(cursors[currentFrame]);
        }
        else if (cursors.length >= 2 && cycleLength > 0) {
            // calculate the current frame
            long totalAnimationFrames = timestamp - owner.cursorTimestamp;
            // Example: durations {100, 200, 100} give a cycle of 400; 1330 since the start leaves
            // 130, which passes frame 0 (100) and stops in frame 1 with 30 left, so the loop
            // cannot run past the last frame.
            long framesSinceLastCycle = MathUtil.positiveModulo(totalAnimationFrames, cycleLength);
            
            int frame = 0;
            while (framesSinceLastCycle >= frameDurations[frame]) {
                // one up...
                framesSinceLastCycle -= frameDurations[frame];
                frame++;
            }
            
            //... frame is now the current frame!
            
            if (frame != currentFrame) {
                currentFrame = frame;
                Gdx.graphics.setCursor(cursors[currentFrame]);
            }
        }
    }
    
    @Override
    public void release() {
    }
    
}

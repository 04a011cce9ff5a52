/*
 * Keyboard implementation with no logic of its own: each call is handed to the owning
 * PlatformLibGDX. Cursor creation and capture-mode pushes and pops always go through, while the
 * four cursor-stack calls check owner.dirty first and do nothing when it is set.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.core.graphics.Picture;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.core.ui.input.MouseCursor;
import com.elvovex.lib.boot.input.AbstractKeyboard;

// forwards cursor and capture requests to the application; cursor requests are skipped while touch mode is forced
class DelegatingListener extends AbstractKeyboard {
    
    DelegatingListener(PlatformLibGDX app) {
        this.owner = app;
    }
    
    final PlatformLibGDX owner;

    @Override
    public MouseCursor createCursor(Picture[] sprites, int[] frameDurations, int hotSpotX, int hotSpotY) {
        return owner.createCursor(sprites, frameDurations, hotSpotX, hotSpotY);
    }

    @Override
    public void setCursor(MouseCursor cursor) {
        // Setting a cursor is passed on as owner.addMonitor, not as a stack operation.
        if (!owner.dirty) owner.addMonitor(cursor);
    }

    @Override
    public void pushCursor(MouseCursor cursor) {
        if (!owner.dirty) owner.pushCursor2(cursor);
    }

    @Override
    public void popCursor(MouseCursor cursor) {
        if (!owner.dirty) owner.popCursor(cursor);
    }
    
    @Override
    public void resetCursors() {
        if (!owner.dirty) owner.resetCursorStack();
    }
    
    /**
     * Capture mode is not gated by owner.dirty.
     */
    @Override
    public void pushCaptureMode(PointerMode captureMode) {
        owner.pushMouseMode(captureMode);
    }

    @Override
    public void popCaptureMode() {
        owner.popMouseMode();
    }
    
}

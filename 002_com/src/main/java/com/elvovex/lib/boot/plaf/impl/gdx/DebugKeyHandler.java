/*
 * Debug shortcuts on function keys, acting on key release and only while the host configuration
 * has debug enabled. F1 and F2 capture the screen as PNG or GIF and F3 cycles the window size. F9
 * and F10 copy text to the clipboard, F11 schedules an image export task, and F12 pauses and
 * resumes the platform. Failures in the capture and resize actions are logged as warnings instead
 * of being thrown on.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.input.keys.ImageExportTask;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.app.game.FunctionKey;
import com.elvovex.lib.boot.core.app.game.KeyListener;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.boot.core.debug.window.WindowSize;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.app.info.DescriptionHolder;

class DebugKeyHandler implements KeyListener {
    final PlatformLibGDX game;

    DebugKeyHandler(PlatformLibGDX game) {
        this.game = game;
    }

    @Override
    public void onChar(char character) {
    }

    @Override
    public void onKey(FunctionKey key, boolean pressed) {
        // Press events are ignored, so each key acts once per release.
        if(!pressed && AppHost.getCurrent().getConfig().getDebug().isEnabled()) {
            switch(key) {
                case F1:
                    try {
                        ScreenCapture.takeScreenshot();
                    } catch (LocalizedException error) {
                        Log.warn("Error recording PNG.", error);
                    }
                    break;
                case F2:
                    try {
                        ScreenCapture.recordAnimation();
                    } catch (LocalizedException error) {
                        Log.warn("Error recording GIF.", error);
                    }
                    break;
                case F3:
                    try {
                        // Finds the size that matches the renderer's physical dimensions; null
                        // means the current size is not in the list, so the cycle restarts at the
                        // first entry.
                        WindowSize current = WindowSize.find(this.game.renderer.getPhysicalWidth(), this.game.renderer.getPhysicalHeight());
                        WindowSize next;
                        if(current == null) {
                            next = WindowSize.getAll()[0];
                        } else {
                            // Advances by ordinal and wraps, relying on getAll() listing sizes in
                            // ordinal order: with three sizes, ordinal 2 gives (2 + 1) % 3 = 0.
                            next = WindowSize.getAll()[(current.ordinal() + 1) % WindowSize.getAll().length];
                        }

                        this.game.renderer.setWindowSize(next.getWidth(), next.getHeight());
                        Log.info("Window size: " + next);
                    } catch (LocalizedException error) {
                        Log.warn("Error changing window size.", error);
                    }
                    break;
                case F9:
                    AppHost.getInstance().copyToClipboard(DescriptionHolder.getPage().getText());
                    break;
                case F10:
                    AppHost.getInstance().copyToClipboard(this.game.getSystemProperties());
                    break;
                case F11:
                    // New counters, both starting at 0, are created on each release, so no two
                    // tasks share them.
                    final int[] pageIndex = new int[]{0};
                    final int[] tileIndex = new int[]{0};
                    ImageExportTask task = new ImageExportTask(this, pageIndex, tileIndex);
                    this.game.schedule(task);
                    break;
                case F12:
                    // Calling pause and resume back to back runs the platform's pause and resume
                    // handling without leaving the game paused.
                    this.game.pause();
                    this.game.resume();
                    break;
                default:
                    break;
            }

        }
    }
}

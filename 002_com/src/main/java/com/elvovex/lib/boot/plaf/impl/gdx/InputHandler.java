/*
 * Translates libGDX input events into engine calls. Pointer events take a touch path, sending
 * onTouch to touchSink, when a touch sink exists, the platform supports touch and the app is not
 * on desktop. Otherwise they take a mouse path through mouseSensor.onPointer with primary and
 * secondary button states. Screen coordinates are multiplied by the renderer's scale factors and
 * rounded, so screenX 100 at scale 0.5 becomes 50. Every handler catches any Throwable, logs it,
 * passes it to game.handleCrash and returns true, so libGDX treats the event as handled.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.app.game.Game;
import com.elvovex.lib.boot.core.app.game.GameListener;
import com.elvovex.lib.boot.core.app.game.Keyboard;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.math.MathUtil;

class InputHandler implements InputProcessor {
    final PlatformLibGDX game;
    final Game touchSink;
    final GameListener mouseSensor;
    final Keyboard keyboard;
    /**
     * Count of fingers down on the touch path: raised on touchDown, lowered on a touchUp of button
     * 0, and passed to each onTouch call.
     */
    private int pointerCount;

    InputHandler(PlatformLibGDX game, Game touchSink, GameListener mouseSensor, Keyboard keyboard) {
        this.game = game;
        this.touchSink = touchSink;
        this.mouseSensor = mouseSensor;
        this.keyboard = keyboard;
        this.pointerCount = 0;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        try {
            if(this.touchSink != null && this.game.supportsTouch() && Gdx.app.getType() != ApplicationType.Desktop) {
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                // Button 0 ends a touch; the count drops before the call, so lifting a single
                // finger reports 0 with the float argument 0.0.
                if(button == 0) {
                    --this.pointerCount;
                    this.touchSink.onTouch(pointer, false, 0.0F, this.pointerCount, x, y);
                } else {
                    // Any other button on the touch path is sent as a secondary press, followed at
                    // once by a release at the same point.
                    this.mouseSensor.onPointer(false, true, x, y);
                    this.mouseSensor.onPointer(false, false, x, y);
                }
            } else {
                // On the mouse path, releasing button 0 clears primary and keeps the current
                // secondary state; releasing any other button clears secondary and keeps primary.
                boolean primary = button == 0?false:this.mouseSensor.isPrimaryPressed();
                boolean secondary = button != 0?false:this.mouseSensor.isSecondaryPressed();
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                this.mouseSensor.onPointer(primary, secondary, x, y);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (touchUp).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        try {
            // Moves are reported only on the mouse path, with both button states passed through
            // unchanged; on the touch path they are dropped.
            if(this.touchSink == null || !this.game.supportsTouch() || Gdx.app.getType() == ApplicationType.Desktop) {
                boolean primary = this.mouseSensor.isPrimaryPressed();
                boolean secondary = this.mouseSensor.isSecondaryPressed();
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                this.mouseSensor.onPointer(primary, secondary, x, y);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (mouseMoved).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        try {
            if(this.touchSink != null && this.game.supportsTouch() && Gdx.app.getType() != ApplicationType.Desktop) {
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                // A drag leaves the finger count unchanged and reports contact with the float
                // argument 1.0.
                this.touchSink.onTouch(pointer, true, 1.0F, this.pointerCount, x, y);
            } else {
                boolean primary = this.mouseSensor.isPrimaryPressed();
                boolean secondary = this.mouseSensor.isSecondaryPressed();
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                this.mouseSensor.onPointer(primary, secondary, x, y);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (touchDragged).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        try {
            if(this.touchSink != null && this.game.supportsTouch() && Gdx.app.getType() != ApplicationType.Desktop) {
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                // The count rises before the call, so the first finger down reports a count of 1.
                ++this.pointerCount;
                this.touchSink.onTouch(pointer, true, 1.0F, this.pointerCount, x, y);
            } else {
                // Button 0 counts as primary and every other button as secondary, so one event
                // never sets both.
                boolean primary = button == 0;
                boolean secondary = button != 0;
                int x = MathUtil.round((float)screenX * this.game.renderer.getScaleX());
                int y = MathUtil.round((float)screenY * this.game.renderer.getScaleY());
                this.mouseSensor.onPointer(primary, secondary, x, y);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (touchDown).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean scrolled(int amount) {
        try {
            // Scroll ignores the touch and mouse split and needs only a mouse sensor; without one
            // the event is logged as an error and dropped.
            if(this.mouseSensor != null) {
                this.mouseSensor.onScroll(amount);
            } else {
                Log.error("Scroll input without mouse-sensor!");
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (scrolled).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean keyUp(int keycode) {
        try {
            // Raw key codes are logged only when the host settings have debug on.
            if(AppHost.getInstance().getSettings().isDebug()) {
                Log.debug("libGDX.keyUp = " + keycode + "");
            }

            // on iOS, Enter (66) and Backspace (67) are dispatched from keyTyped instead
            if(Gdx.app.getType() != ApplicationType.iOS || keycode != 66 && keycode != 67) {
                this.game.dispatchKey(this.keyboard, keycode, false);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (keyUp).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean keyTyped(char character) {
        try {
            if(AppHost.getInstance().getSettings().isDebug()) {
                Log.debug("libGDX.keyTyped = \'" + character + "\' = 0x" + Integer.toHexString(character) + "");
            }

            // On iOS, Backspace (character 8) and carriage return (13) become key-down events for
            // 67 and 66 before the character is typed and key-up events after it. Listeners
            // therefore see down, character, up, the same order as other keys. keyDown and keyUp
            // skip these codes so they are not sent twice.
            if(Gdx.app.getType() == ApplicationType.iOS) {
                if(character == 8) {
                    this.game.dispatchKey(this.keyboard, 67, true);
                }

                if(character == 13) {
                    this.game.dispatchKey(this.keyboard, 66, true);
                }
            }

            this.keyboard.typeCharacter(character);
            if(Gdx.app.getType() == ApplicationType.iOS) {
                if(character == 8) {
                    this.game.dispatchKey(this.keyboard, 67, false);
                }

                if(character == 13) {
                    this.game.dispatchKey(this.keyboard, 66, false);
                }
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (keyTyped).", crash);
            game.handleCrash(crash);
        }

        return true;
    }

    public boolean keyDown(int keycode) {
        try {
            if(AppHost.getInstance().getSettings().isDebug()) {
                Log.debug("libGDX.keyDown = " + keycode + "");
            }

            // on iOS, Enter (66) and Backspace (67) are dispatched from keyTyped instead
            if(Gdx.app.getType() != ApplicationType.iOS || keycode != 66 && keycode != 67) {
                this.game.dispatchKey(this.keyboard, keycode, true);
            }
        } catch (Throwable crash) {
            Log.warn("Application has crashed (keyDown).", crash);
            game.handleCrash(crash);
        }

        return true;
    }
}

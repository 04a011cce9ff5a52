/*
 * Turns libGDX input callbacks into calls on the application's input objects. Pointer callbacks
 * first refresh owner.mobile through updatePointerMode. They then send coordinates, scaled by the
 * screen manager and rounded, either to the MouseInput as buttons and moves or, when owner.mobile
 * or the forced-touch flag owner.dirty is set, to the TouchInput as pointer touches. Key callbacks
 * go through owner.dispatchKey and typed characters straight to the KeyboardInput. Each callback
 * catches every Throwable, logs it, hands it to owner.showCrashDialog and returns true, so libGDX
 * treats the event as handled.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.ui.input.KeyboardInput;
import com.elvovex.lib.boot.core.ui.input.MouseInput;
import com.elvovex.lib.boot.core.ui.input.TouchInput;
import com.elvovex.lib.boot.plaf.impl.runtime.CrashReporter;
import com.elvovex.lib.math.MathUtil;

/**
 * Forwards libGDX input events to the mouse, touch and keyboard input of the application.
 * Any crash while handling an event is reported to the application.
 */
class InputHandler implements InputProcessor {
	
	/**
	 * The names are crossed: pointerHandler is the TouchInput that receives touches, and
	 * touchHandler is the MouseInput that receives buttons, moves and scrolls.
	 */
	InputHandler(LibGdxApplication app, TouchInput pointerHandler, MouseInput touchHandler, KeyboardInput keyHandler) {
		this.owner = app;
		this.pointerHandler = pointerHandler;
		this.touchHandler = touchHandler;
		this.keyHandler = keyHandler;
	}
	
	final LibGdxApplication owner;
	final TouchInput pointerHandler;
	final MouseInput touchHandler;
	final KeyboardInput keyHandler;
	
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        try {
            // track the click
            CrashReporter.checkPendingDismiss(screenX, screenY, true);
            
            // update pointer mode
            updatePointerMode();
            
            // Mouse routing needs both a non-mobile mode and force-touch off; with owner.dirty
            // set, a desktop click still arrives as a touch even though owner.mobile stays false.
            if (!owner.mobile && !owner.dirty) {
                // Example: screenX 100 with a scale of 1.5 becomes 150 in application coordinates;
                // both branches scale the same way.
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());
    
                touchHandler.button(screenXTransform, screenYTransform, button, true);
            }
            else {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());

                // A touch reports pressure 1 while down; touchUp reports 0 for the same pointer
                // id.
                pointerHandler.touch(pointer, true, 1f, screenXTransform, screenYTransform);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (touchDown).", t);
            owner.showCrashDialog(t);
        }
        
        return true;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        try {
            // track the click
            CrashReporter.checkPendingDismiss(screenX, screenY, false);
            
            // update pointer mode
            updatePointerMode();
            
            if (!owner.mobile && !owner.dirty) {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());
    
                touchHandler.button(screenXTransform, screenYTransform, button, false);
            }
            else {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());

                pointerHandler.touch(pointer, false, 0f, screenXTransform, screenYTransform);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (touchUp).", t);
            owner.showCrashDialog(t);
        }

        return true;        
    } 
    
    /**
     * owner.mobile follows owner.isMobile() except on the Desktop application type, where it is
     * always false; only a change of value triggers a switch.
     */
    private void updatePointerMode() {
        boolean newMobile = owner.isMobile();
        
        // desktop always uses mouse input
        if (Gdx.app.getType() == ApplicationType.Desktop) newMobile = false;
        
        // switch input mode on change
        if (owner.mobile != newMobile) {
            // Leaving touch mode resets the TouchInput and entering it resets the MouseInput, so
            // the input object that stops receiving events is reset before owner.mobile flips.
            if (owner.mobile) {
                Log.debug("Input Pointer: Switching to Mouse Input...");

                // reset state
                pointerHandler.reset();
            }
            else {
                Log.debug("Input Pointer: Switching to Touch Input...");

                // reset state
                touchHandler.reset();
            }
            
            // update
            owner.mobile = newMobile;
        }
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        try {
            updatePointerMode();
            
            if (!owner.mobile && !owner.dirty) {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());
    
                touchHandler.move(screenXTransform, screenYTransform);
            }
            else {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());
    
                // Drags in touch routing are reported as a continued press of the same pointer
                // with pressure 1, giving the touch input the new position while it is held.
                pointerHandler.touch(pointer, true, 1f, screenXTransform, screenYTransform);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (touchDragged).", t);
            owner.showCrashDialog(t);
        }

        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        try {
            updatePointerMode();
            
            // Hover without a pressed button has no touch form, so in touch routing a mouse move
            // is dropped.
            if (!owner.mobile && !owner.dirty) {
                int screenXTransform = MathUtil.roundHalfToInt(screenX * owner.screenManager.getScaleX());
                int screenYTransform = MathUtil.roundHalfToInt(screenY * owner.screenManager.getScaleY());
    
                touchHandler.move(screenXTransform, screenYTransform);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (mouseMoved).", t);
            owner.showCrashDialog(t);
        }
        
        return true;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        try {
            // Only the vertical amount is forwarded, with no mode check, so scrolling reaches the
            // MouseInput even while touch routing is active; the pointer mode is not refreshed
            // here.
            touchHandler.scroll(amountY);
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (scrolled).", t);
            owner.showCrashDialog(t);
        }
        
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        try {
            // on iOS, enter and backspace are sent from keyTyped() instead
            if (Gdx.app.getType() != ApplicationType.iOS || (keycode != Input.Keys.ENTER && keycode != Input.Keys.DEL)) {
                owner.dispatchKey(keyHandler, keycode, true);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (keyDown).", t);
            owner.showCrashDialog(t);
        }
        
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        try {
            // on iOS, enter and backspace are sent from keyTyped() instead
            if (Gdx.app.getType() != ApplicationType.iOS || (keycode != Input.Keys.ENTER && keycode != Input.Keys.DEL)) {
                owner.dispatchKey(keyHandler, keycode, false);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (keyUp).", t);
            owner.showCrashDialog(t);
        }

        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        try {
            // On iOS the order is key down, then the typed character, then key up, so listeners
            // see the press around the character; '\b' and '\r' are also passed to type.
            if (Gdx.app.getType() == ApplicationType.iOS) {
                // iOS: emulate key down for backspace and enter
                if (character == '\b') owner.dispatchKey(keyHandler, Input.Keys.DEL, true);
                if (character == '\r') owner.dispatchKey(keyHandler, Input.Keys.ENTER, true);
            }

            // skip null characters
            if (character != '\0') {
                keyHandler.type(character);
            }
            
            if (Gdx.app.getType() == ApplicationType.iOS) {
                // iOS: emulate key up for backspace and enter
                if (character == '\b') owner.dispatchKey(keyHandler, Input.Keys.DEL, false);
                if (character == '\r') owner.dispatchKey(keyHandler, Input.Keys.ENTER, false);
            }
        }
        catch (Throwable t) {
            Log.warn("Application has crashed (keyTyped).", t);
            owner.showCrashDialog(t);
        }
        
        return true;
    }

}

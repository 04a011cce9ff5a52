/*
 * Adapts libGDX input callbacks to the engine's touch, mouse and keyboard handlers. Each pointer
 * event first refreshes the platform's mobile flag. Events then go to the touch source when mobile
 * or forced touch is on, and to the mouse handler otherwise, with coordinates multiplied by the
 * display scale. Key callbacks go through the platform's dispatchKeyCode, except that on iOS Enter
 * and Backspace come from typed characters instead. Every callback catches any Throwable, logs it,
 * passes it to the platform crash handler and returns true, so libGDX treats each event as
 * consumed.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.AbstractKeyboardInput;
import com.elvovex.lib.boot.input.AbstractTouchSource;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;

class InputHandler implements InputProcessor {

  final PlatformLibGDX app;
  final AbstractTouchSource touchHandler;
  final AbstractKeyboard mouseHandler;
  final AbstractKeyboardInput keyHandler;

  InputHandler(PlatformLibGDX app, AbstractTouchSource touchHandler, AbstractKeyboard mouseHandler, AbstractKeyboardInput keyHandler) {
    this.app = app;
    this.touchHandler = touchHandler;
    this.mouseHandler = mouseHandler;
    this.keyHandler = keyHandler;
  }

  /**
   * Compares the wanted mode with app.mobile and, on a change, resets the handler that was active
   * until now before flipping the flag.
   */
  private void updateInputMode() {
    // update input pointer mode (NOTE: no touch on desktop!)
    boolean touch = app.isMobile();
    // On desktop, touch is always off, whatever isMobile reports.
    if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
      touch = false;
    }

    if (app.mobile != touch) {
      if (app.mobile) {
        Log.info("Input Pointer: Switching to Mouse Input...");
        touchHandler.reset2();
      } else {
        Log.info("Input Pointer: Switching to Touch Input...");
        mouseHandler.reset2();
      }
      app.mobile = touch;
    }
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    try {
      // The crash reporter gets the raw window coordinates, before any scaling, with the pressed
      // flag false.
      CrashReport.handlePointer(x, y, false);

      updateInputMode();

      if (app.mobile || app.touchForced) {
        // touch event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        // A touch release is dispatched with false and 0.0f, against true and 1.0f for a press or
        // a drag.
        touchHandler.dispatch(pointer, false, 0.0f, x, y);

      } else {
        // mouse event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        // The mouse release carries which button came up at the scaled position.
        mouseHandler.setButton(x, y, button, false);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (touchUp).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean mouseMoved(int x, int y) {
    try {
      // update input pointer mode (NOTE: no touch on desktop!)
      updateInputMode();

      // Movement without a button matters only for the mouse, so hover events are dropped in touch
      // mode.
      if (!app.mobile && !app.touchForced) {
        // mouse event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        mouseHandler.moveTo(x, y);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (mouseMoved).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean touchDragged (int x, int y, int pointer) {
    try {
      updateInputMode();

      if (app.mobile || app.touchForced) {
        // touch event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        // A drag reaches the touch source exactly like a press of the same pointer.
        touchHandler.dispatch(pointer, true, 1.0f, x, y);
      } else {
        // mouse event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        // For the mouse, a drag is only a move; the button state set in touchDown stays.
        mouseHandler.moveTo(x, y);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (touchDragged).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean touchDown (int x, int y, int pointer, int button) {
    try {
      CrashReport.handlePointer(x, y, true);

      updateInputMode();

      if (app.mobile || app.touchForced) {
        // touch event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        touchHandler.dispatch(pointer, true, 1.0f, x, y);
      } else {
        // mouse event
        x = MathUtil.round(x * app.display.getScaleX());
        y = MathUtil.round(y * app.display.getScaleY());
        // The mouse press records the button at the scaled position, which later moves and the
        // matching release build on.
        mouseHandler.setButton(x, y, button, true);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (touchDown).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean touchCancelled(int x, int y, int pointer, int button) {
    try {
      updateInputMode();

      if (app.mobile || app.touchForced) {
        // touch event
        touchHandler.reset2();
      } else {
        // mouse event
        mouseHandler.reset2();
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (touchCancelled).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean keyDown (int keycode) {
    try {
      // filter out Enter and Backspace for iOS as they are better handled in keyTyped (A-Z etc. keys are handled here)
      if (!((Gdx.app.getType() == Application.ApplicationType.iOS) && ((keycode == Input.Keys.BACKSPACE) || (keycode == Input.Keys.ENTER)))) {
        app.dispatchKeyCode(keyHandler, keycode, true);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (keyDown).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean keyUp (int keycode) {
    try {
      // filter out Enter and Backspace for iOS as they are better handled in keyTyped (A-Z etc. keys are handled here)
      if (!((Gdx.app.getType() == Application.ApplicationType.iOS) && ((keycode == Input.Keys.BACKSPACE) || (keycode == Input.Keys.ENTER)))) {
        app.dispatchKeyCode(keyHandler, keycode, false);
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (keyUp).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean keyTyped (char ca) {
    try {
      // On iOS, a backspace or carriage-return character becomes a key press before the char event
      // and a key release after it, the same order a real key gives.
      if (Gdx.app.getType() == Application.ApplicationType.iOS) {
        if (ca == '\b') {
          app.dispatchKeyCode(keyHandler, Input.Keys.BACKSPACE, true);
        }
        if (ca == '\r') {
          app.dispatchKeyCode(keyHandler, Input.Keys.ENTER, true);
        }
      }
      // Zero characters are not passed to onChar.
      if (ca != 0x00) {
        keyHandler.onChar(ca);
      }
      if (Gdx.app.getType() == Application.ApplicationType.iOS) {
        if (ca == '\b') {
          app.dispatchKeyCode(keyHandler, Input.Keys.BACKSPACE, false);
        }
        if (ca == '\r') {
          app.dispatchKeyCode(keyHandler, Input.Keys.ENTER, false);
        }
      }
    } catch (Throwable x2) {
      Log.error(x2, "Application has crashed (keyTyped).");
      app.handleCrash(x2);
    }
    return true;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    try {
      // Only the vertical scroll amount is used; the horizontal amount is dropped.
      mouseHandler.setScale(amountY);

    } catch (Throwable x) {
      Log.error(x, "Application has crashed (scrolled).");
      app.handleCrash(x);
    }
    return true;
  }
}

/*
 * Handles debug key combinations when keys are released. Alt+Shift+F12 toggles forced touch mode,
 * Alt+F12 toggles simulated window insets, and every other released key goes to the default key
 * bindings. Each toggle writes the platform's touchForced or customMargins field, which other
 * platform code reads, and posts a short status message to the running game session if there is
 * one.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.device.input.MouseCursor;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.input.KeyboardInput;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyBindings;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class DebugKeyListener implements KeyListener {

  final PlatformLibGDX app;
  final KeyboardInput keyboard;

  DebugKeyListener(PlatformLibGDX app, KeyboardInput keyboard) {
    this.app = app;
    this.keyboard = keyboard;
  }

  @Override
  public void onChar(char cb) {
    // nothing
  }

  @Override
  public void onKey(Key key, boolean down) {
    // handle any keys:
    String msg = null;
    // Key presses are ignored and only releases act, so each toggle fires once per press and
    // release.
    if (!down) {
      switch (key) {
        case F12:
          if (keyboard.getState().isAltDown()) {
            if (keyboard.getState().isShiftDown()) {
              // F12 = toggle touch mode
              if (app.touchForced) {
                // F12 = disable touch mode
                app.touchForced = false;
                Log.info("Touch Mode: disabled.");
                msg = "Touch Disabled";

                // Leaving touch mode puts the normal cursor back.
                app.resetCursor();

              } else {
                // F12 = enable touch mode (no matter what)
                app.resetCursor();
                // Enabling resets the cursor, then pushes the view factory's primary updatable as
                // the cursor. The cast requires that object to implement MouseCursor. Nothing is
                // pushed when there is no view factory.
                if (ViewFactory.getInstance() != null) {
                  app.pushCursor((MouseCursor) ViewFactory.getInstance().getPrimaryUpdatable());
                }
                app.touchForced = true;

                Log.info("Touch Mode: force-enabled!");
                msg = "Touch Force-Enabled";
              }
            } else {
              // F12 = toggle insets
              if (app.customMargins != null) {
                // disable
                app.customMargins = null;
                Log.info("Window Insets: disabled.");
                msg = "Insets Disabled";

              } else {
                // enable
                app.customMargins = new WindowInsets(this);
                Log.info("Window Insets: enabled (" + app.defaultMargins + ").");
                msg = "Insets Enabled";
              }
            }
          }
          break;

        default:
          // handle all other keys
          KeyBindings.DEFAULT.dispatch(key, keyboard.getState());
          break;
      }
    }

    // show short message?
    if (msg != null) {
      // When no game session is running, no message is shown.
      Session session = GameClient.getGame();
      if (session != null) {
        session.getState().setMessage((CharSequence) msg);
      }
    }
  }
}

/*
 * Handles key releases from the application keyboard. Ctrl+F12 toggles one of two debug states on
 * the owner: force-touch mode (owner.dirty) when Shift is also held, and the simulated window
 * insets (owner.activeListener) otherwise. Each toggle logs the change and shows it on the current
 * session's status display if a session exists. Every other released key is handed to the default
 * key bindings along with the current modifier state.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.ui.input.Keyboard;
import com.elvovex.lib.boot.core.ui.input.KeyboardListener;
import com.elvovex.lib.boot.core.ui.input.key.Key;
import com.elvovex.lib.boot.core.ui.input.key.KeyBindings;
import com.elvovex.lib.gear.app.screen.SessionRegistry;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.util.ui.theme.Theme;

class KeyHandler implements KeyboardListener {

    KeyHandler(LibGdxApplication app, Keyboard source) {
        this.owner = app;
        this.source = source;
    }

    final LibGdxApplication owner;
    final Keyboard source;

    @Override
    public void keyChanged(Key key, boolean down) {
        // Only releases are acted on, so holding Ctrl+F12 toggles once, and presses never reach
        // the key bindings.
        if (!down) {
            switch (key) {
                case F12:
                    if (source.getKeyState().isControlDown()) {
                        String message = null;
                        if (source.getKeyState().isShiftDown()) {
                            // Both directions reset the cursor stack. While dirty is true,
                            // DelegatingListener drops the application's cursor-stack calls, so
                            // the theme cursor pushed here stays on top for the whole forced-touch
                            // period.
                            if (owner.dirty) {
                                // disable force-touch mode
                                owner.dirty = false;
                                
                                message = "Touch Disabled";
                                Log.info("Touch Mode: disabled.");
                                
                                // reset the cursor stack
                                owner.resetCursorStack();
                            }
                            else {
                                // reset the cursor stack
                                owner.resetCursorStack();
                                
                                // push the theme's cursor
                                if (Theme.getCurrent() != null) owner.pushCursor2(Theme.getCurrent().getCursor());

                                // enable force-touch mode
                                owner.dirty = true;
                                
                                message = "Touch Force-Enabled";
                                Log.info("Touch Mode: force-enabled!");
                            }
                        }
                        else {
                            // Insets are on whenever activeListener is non-null; enabling installs
                            // a new InsetsProvider and logs owner.defaultListener alongside.
                            if (owner.activeListener != null) {
                                owner.activeListener = null;
                                message = "Insets Disabled";
                                Log.info("Window Insets: disabled.");
                            }
                            else {
                                owner.activeListener = new InsetsProvider(this);
                                message = "Insets Enabled";
                                Log.info("Window Insets: enabled (" + owner.defaultListener + ").");
                            }
                        }
                        
                        // display status message
                        if (message != null) {
                            // With no session the toggle still takes effect; only the status
                            // message is skipped.
                            Session session = SessionRegistry.getSession();
                            if (session != null) session.getStatus().show((CharSequence) message);
                        }
                    }
                    // F12 without Ctrl ends here too, so it never reaches the key bindings.
                    break;
                default:
                    KeyBindings.DEFAULT.handle(key, source.getKeyState());
            }
        }
    }

    @Override
    public void keyTyped(char character) {
        // nothing
    }

}

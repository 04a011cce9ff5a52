/*
 * Worker that drives key repeat. tick returns the time of its next call, repeatInterval after the
 * time it was given. On each call it fires keyboard.repeat for each listed key held at least
 * repeatDelay. For example, an arrow key held 320 units repeats on every tick from then on, about
 * every 50 units.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.io.base.Worker;
import com.elvovex.lib.boot.core.ui.input.KeyboardInput;
import com.elvovex.lib.boot.core.ui.input.key.Key;
import com.elvovex.lib.boot.core.ui.input.key.KeyState;

class KeyRepeater implements Worker {

    KeyRepeater(LibGdxApplication app, KeyboardInput keyboard) {
        this.owner = app;
        this.keyboard = keyboard;
        
        // set up key repeat properties
        repeatDelay = 300;
        repeatInterval = 50;
        repeatKeys = new Key[] {
                Key.ENTER, Key.NUMPAD_ENTER,
                Key.DELETE, Key.BACKSPACE, 
                Key.ARROW_LEFT, Key.ARROW_RIGHT, Key.ARROW_UP, Key.ARROW_DOWN,
                Key.PAGE_UP, Key.PAGE_DOWN };
    }

    final LibGdxApplication owner;

    final KeyboardInput keyboard;
    
    private final long repeatDelay;
    private final long repeatInterval;
    private final Key[] repeatKeys;

    @Override
    public long tick(long timeStamp) {
    	// key repeater
		KeyState pressedKeys = keyboard.getKeyState();

		// check key repeat for all repeatable keys...
		for (int k=0; k<repeatKeys.length; k++) {
			Key key = repeatKeys[k];
			// Keys outside repeatKeys are never repeated here, whatever their hold time.
			if (pressedKeys.getHoldTime(key) >= repeatDelay) keyboard.repeat(key);
		}        
        
		// call again
		return timeStamp + repeatInterval;
    }
    
}

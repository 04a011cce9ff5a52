package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.input.keys.Key;

/**
 * A listener interface to keyboard events.
 */
public interface KeyListener {
    
	/**
	 * Event for a key pressed.
	 */
  public void onChar(char character);
  
  /**
   * Event for special keys (i.e. arrow keys).
   */
  public void onKey(Key key, boolean pressed);
  
}

package com.elvovex.lib.boot.input;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.input.keys.KeyStateTracker;

/**
 * Abstract class that simplifies keyboard input implementation.
 */
public abstract class AbstractKeyboardInput implements KeyboardInput, KeyListener {
  
  public final LocalizedString getName() {
    return NAME;
  }
  
  /** The device state data. */
  protected final KeyStateTracker state = new KeyStateTracker();

  /** Listeners to key events. */
  protected final ObjectList listeners = new ObjectList(8);


  @Override
  public void addListener(KeyListener listener) {
    listeners.add(listener);
  }
  
  @Override
  public void removeListener(KeyListener listener) {
    listeners.remove(listener);
  }

  /**
   * Event for a key pressed.
   */
  public final void onChar(char character) {
    // notify all key listeners
    for (int i=0; i<listeners.size; i++) {
      ((KeyListener)listeners.get(i)).onChar(character);
    }
  }
  
  /**
   * Event for special keys (i.e. arrow keys).
   */
  public final void onKey(Key key, boolean pressed) {
    // The key state is updated before the listeners run, so they can already see the new state.
    state.setPressed(key, pressed);

    // notify all key listeners
    for (int i=0; i<listeners.size; i++) {
      ((KeyListener)listeners.get(i)).onKey(key, pressed);
    }
  }
  
  /**
   * Sends a release followed by a press of the given key to all listeners.
   */
  public final void firePress(Key key) {
    // notify all key listeners
    for (int i=0; i<listeners.size; i++) {
      ((KeyListener)listeners.get(i)).onKey(key, false);
      ((KeyListener)listeners.get(i)).onKey(key, true);
    }
  }
  
  /**
   * Returns the current state.
   */
  public final KeyState getState() {
    return state;
  }
  
  public final boolean isReleased() {
    // Only the CTRL key is checked.
    return ! ( isCtrlDown() );
  }
  

}

package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;

/**
 * Both methods get the current text and the caret position; returning false rejects the input.
 */
public interface InputFilter {

  public boolean acceptChar(CharSequence text, int position, char ch);
  
  public boolean acceptKey(CharSequence text, int position, Keyboard keyboard, Key key, boolean pressed);
  
}

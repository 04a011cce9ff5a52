/*
 * Input filter that rejects a typed tab character and the TAB key on both press and release. It
 * accepts everything else, whatever the text or position.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;

/**
 * <p>An input filter that prevents tabs to be entered.</p>
 */
public class NoTabFilter implements InputFilter {

  @Override
  public boolean acceptChar(CharSequence text, int position, char ch) {
    return (ch != '\t');
  }

  @Override
  public boolean acceptKey(CharSequence text, int position, Keyboard keyboard, Key key, boolean pressed) {
    return (key != Key.TAB);
  }

}

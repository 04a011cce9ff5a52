/*
 * Base for factories registered under Action.TYPE; getKey is final so subclasses cannot change the
 * key.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FriendViewProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return Action.TYPE;
  }
  
}

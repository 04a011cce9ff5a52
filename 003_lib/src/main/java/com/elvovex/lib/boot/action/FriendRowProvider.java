/*
 * Base for friend row factories; getKey is final so every subclass reports
 * FriendRowBase.descriptor.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FriendRowProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return FriendRowBase.descriptor;
  }
  
}

/*
 * Base for friend list factories; getKey is final so every subclass reports
 * FriendListBase.descriptor.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FriendListProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return FriendListBase.descriptor;
  }
  
}

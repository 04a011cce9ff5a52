/*
 * Base view factory whose final getKey gives every subclass the same key,
 * BoardViewBase.NO_OP_LISTENER.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return BoardViewBase.NO_OP_LISTENER;
  }
  
}

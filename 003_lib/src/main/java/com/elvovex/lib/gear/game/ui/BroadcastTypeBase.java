/*
 * Base for broadcast view factories; the final getKey makes every subclass report
 * BroadcastBase.type.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BroadcastTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return BroadcastBase.type;
  }

}

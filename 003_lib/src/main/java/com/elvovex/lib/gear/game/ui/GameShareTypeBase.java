/*
 * Base for game share view factories; the final getKey makes every subclass report
 * GameShareBase.type.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameShareTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return GameShareBase.type;
  }

}

/*
 * Base for game invite view factories; the final getKey makes every subclass report
 * GameInviteBase.type.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameInviteTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return GameInviteBase.type;
  }

}

/*
 * Base for friend invite view factories; the final getKey makes every subclass report
 * FriendInviteBase.type.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FriendInviteTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return FriendInviteBase.type;
  }

}

package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

public abstract class GameInviteTypeBase implements ViewFactory {

  @Override
  public final ViewType getKey() {
    // Final so the key always matches GameInviteBase.type.
    return GameInviteBase.type;
  }

}

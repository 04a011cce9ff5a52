package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

public abstract class GameShareTypeBase implements ViewFactory {

  @Override
  public final ViewType getKey() {
    return GameShareBase.type;
  }

}

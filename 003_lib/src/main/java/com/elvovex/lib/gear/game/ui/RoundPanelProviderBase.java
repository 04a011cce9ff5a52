package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

public
  abstract class RoundPanelProviderBase
  implements ViewFactory
{

  @Override
  public final ViewType getKey()
  {
    return RoundPanelBase.TYPE;
  }

}

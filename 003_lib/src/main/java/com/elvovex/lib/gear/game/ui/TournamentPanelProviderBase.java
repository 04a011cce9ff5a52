/*
 * Fixes the factory key to TournamentPanelBase.TYPE, and is final so subclasses cannot choose
 * another key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public
  abstract class TournamentPanelProviderBase
  implements ViewFactory
{

  @Override
  public final ViewKey getKey()
  {
    return TournamentPanelBase.TYPE;
  }

}

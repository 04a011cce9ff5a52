/*
 * Room view factory whose create delegates to createPanel, which returns a new GameReportPanel for
 * the given cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TournamentHolderProvider
  extends RoomViewProvider
{


  final ContentType holder;

  
  TournamentHolderProvider(ContentType holder)
  {
    this.holder = holder;
  }

  
  public GameSetupBase createPanel(ViewCache cache)
  {
    return new GameReportPanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache)
  {
    return createPanel(cache);
  }
  

}

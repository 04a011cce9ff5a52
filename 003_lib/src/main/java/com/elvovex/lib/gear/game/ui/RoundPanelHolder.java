package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Holds the panel that shows the rounds of a tournament.
 */
class RoundPanelHolder
  extends DelegatingView
{

  /**
   * Resolves the wrapped panel right away, so it shows the manager's rounds immediately.
   */
  public RoundPanelHolder(RoundPanelBase panel, GameManager manager)
  {
    super(panel);
    panel.resolve(manager);
  }

  public RoundPanelBase getRoundPanel()
  {
    // The delegate passed to the constructor is always a RoundPanelBase, so this cast holds.
    return (RoundPanelBase)super.getContext();
  }

  
  @Override
  public ViewHost getContext()
  {
    return getRoundPanel();
  }


  /** Checks if rounds are visible. */
  public static boolean isRoundVisible(GameManager manager)
  {
    // True only for a non-cancelled tournament game; this guarantees the cast in RoundPanel
    // succeeds.
    return (manager != null && // is there a game manager
            !manager.getStats().isFlagged()
            && manager.getStats().getStatus().describe() == TournamentCompetition.tournamentKind); // is the game a tournament game
  }

  
}

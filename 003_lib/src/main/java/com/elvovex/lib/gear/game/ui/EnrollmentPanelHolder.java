package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Holds the panel that shows the enrollments of a tournament.
 */
class EnrollmentPanelHolder
  extends DelegatingView
{

  /**
   * Resolves the wrapped panel right away, so it starts loading as soon as the holder is built.
   */
  public EnrollmentPanelHolder(EnrollmentPanelBase panel, GameManager manager)
  {
    super(panel);
    panel.resolve(manager);
  }

  public EnrollmentPanelBase getEnrollmentPanel()
  {
    // The delegate passed to the constructor is always an EnrollmentPanelBase, so this cast holds.
    return (EnrollmentPanelBase)super.getContext();
  }

  
  @Override
  public ViewHost getContext()
  {
    return getEnrollmentPanel();
  }


  /** Checks if enrollments are visible. */
  public static boolean isEnrollmentVisible(GameManager manager)
  {
    // True only for a non-cancelled league game; a null manager yields false before any stats are
    // read.
    return (manager != null && // is there a game manager
            !manager.getStats().isFlagged()
            && manager.getStats().getStatus().describe() == LeagueCompetition.leagueKind); // is the game a league game
  }

  
}

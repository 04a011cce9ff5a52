/*
 * Delegating view around a TournamentPanelBase, either resolved from the default cache or passed
 * in, and bound to the game through resolve as soon as the delegate is set. canShare is true when
 * either the enrollment or the round panel holder reports its panel visible for the game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Holder for the game share panel which depends on the game.
 */
public class GameShareSupport extends DelegatingView {

  public GameShareSupport(GameManager game) {
    this((TournamentPanelBase)DelegatingView.DEFAULT.resolve(TournamentPanelBase.TYPE), game);
  }
  
  public GameShareSupport(TournamentPanelBase holder, GameManager game) {
    super(holder);
    holder.resolve(game);
  }
  
  public TournamentPanelBase getGameShare() {
    return (TournamentPanelBase)super.getContext();
  }

  public static boolean canShare(GameManager game) {
    return (EnrollmentPanelHolder.isEnrollmentVisible(game) || RoundPanelHolder.isRoundVisible(game));
  }
  
  @Override
  public ViewHost getContext() {
    return getGameShare();
  }

}

package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.text.Messages;

/**
 * A callback that listens to the request of kick for a given user.
 */
class KickUserListener implements RankPanelCallbacks {

  final RankGameAdapter updater;
  
  final EloRankings rankings;  
  
  /**
   * Constructor.
   * @param rankings -- The enclosing instance.
   * @param updater -- The adapter that performs the kick.
   */
  KickUserListener(EloRankings rankings, RankGameAdapter updater) {
    this.rankings = rankings;
    this.updater = updater;
  }

  @Override
  public void onSelect(UserId user) {
    // Selection is ignored while no kick listener is set.
    if (rankings.kickListener != null) {
      rankings.kickListener.onAction(user);
    }
  }

  @Override
  public void onKick(UserId user) {
    // The alert stays up until the kick task succeeds or fails, and both paths dismiss it.
    TextBlock block = Alerts.createText((CharSequence) (Messages.translate("kicking[i18n]: kicking") + "..."));
    updater.setRank(new KickUserTask(this, block, user), user);
  }
}

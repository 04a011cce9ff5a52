package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;

/**
 * The ranking info: the help page on ratings and rankings, shown in a text dialog.
 */
final class RankingInfo {

  private RankingInfo() {
  }

  /**
   * Builds the help page for the session's rank policy and shows it.
   */
  static void show(Session session) {
    TextInputDialog.show(Messages.translate("RatingsAndRankings[i18n]: Ratings & Rankings"), new RankingsHelpPage(session).createDocument());
  }

}

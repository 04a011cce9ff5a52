/*
 * Builds the in-game friends invite row for a game or a session. Both entry points reduce the
 * source to a GameSummary, which is turned into the invite text. That text is passed along with
 * translated button labels to InviteMenuFactory.createInviteItem, inside a labelled row with a
 * fixed-height border.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.chat.ui2.InviteMenuFactory;

public final class InviteMessages {

  /**
   * Friend invite panel.
   */
  public static Component forGame(GameManager game) {
    return buildInviteMessage(game.snapshot());
  }
  
  /**
   * Friend invite panel.
   */
  public static Component buildFriendMessage(GameSessionHandle game) {
    // Sessions are snapshotted with false, while games use their no-argument snapshot.
    return buildInviteMessage(game.snapshot(false));
  }

  private static Component buildInviteMessage(GameSummary summary) {
    // The summary is described with a single space separator, translated, and placed between two
    // identical separator lines as argument {0} of the invite message.
    return buildPanel(Messages.formatMessage("ReceivedGameInvite[i18n]: You have received a game invite.{WRAP}{0}", "\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\n "+Messages.translate(summary.describe(" "))+"\n\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212\u2212"));     
  }

  private static Component buildPanel(String s) {
    // Uses the same row pattern as the broadcast panel: a width enforcer, a label cell, and the
    // menu in a border scaled to 140.
    return UiFactory.newSpannedRow(
        ".-.",
        // 1) something to enforce a canvas width (uses first column as "fake" column)
        UiFactory.newCanvasWidth(12),
        // 2) canvas with label in the first row
        UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(Messages.translate("InGameFriends[i18n]: In-Game Friends")+":")))),
        // 4) show the menu with scaled-to-fixed-height border
        UiFactory.newScaledBorder(InviteMenuFactory.createInviteItem(Messages.translate("Invite[i18n]: Invite")+"...", Messages.translate("InviteAll[i18n]: Invite All")+"...", Messages.translate("inviting[i18n]: inviting")+"...", s), 140)
      );
  }
 
}

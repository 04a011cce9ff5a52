/*
 * Handles the friend picked on the friends screen. It first shows a sending text, then passes the
 * friend and the key of the bound session, or of the game when no session is set, to the store
 * service's showFriend. The result comes back through a FriendInviteCallback holding that text.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.action.FriendsPanelListener;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class FriendInviteListener implements FriendsPanelListener {
  
  final FriendInviteAction action;

  FriendInviteListener(FriendInviteAction action) {
    this.action = action;
  }

  @Override
  public void onFriendPicked(FriendEntry friend) {
    // Show some loading here.
    final TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("sending[i18n]: sending")+"..."));
    
    // Send friend away now...
    String key = action.sender.target != null ? action.sender.target.getKey(): action.sender.game.getKey();
    action.info.showFriend(new FriendInviteCallback(this, progress), friend, key);
  }

}

/*
 * Starts the friend invite flow: when the handle is started, it copies every user from the friend
 * cache into an array and opens a loading dialog over them. The array, the session and the user's
 * own account go to a FriendSelectionCallback. The stored strings feed later steps: message
 * becomes the text that is sent, and hint is used by InviteSendHandler.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.bond.cache.FriendCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.LoadingDialog2;

class InviteFriendsAction extends HandleAdapter {

  final String title;
  final String subtitle;
  final String message;
  final String hint;
  
  InviteFriendsAction(String title, String subtitle, String message, String hint) {
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.hint = hint;
  }
  
  @Override
  public void start() {
    // load friends
    Session session = GameClient.getGame();
    UserId user = session.getManager().getHost().getAccount();
    FriendCache friendCache = session.getManager().getAds().getCache();
    UserId[] users = new UserId[(int)friendCache.size()];
    for (int i = 0; i<friendCache.size(); i++) {
      users[i] = friendCache.getEntry(i).getUser();
    }
    LoadingDialog2.load(session, user, false, users, Messages.translate("Friends[i18n]: Friends"), title, subtitle, new FriendSelectionCallback(this, users, session, user));
  }
  
}

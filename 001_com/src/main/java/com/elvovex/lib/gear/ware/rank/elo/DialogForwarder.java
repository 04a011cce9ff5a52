/*
 * Forwards a panel selection to the RankingDialog's own listener, which is read when the event
 * arrives. When the dialog has no listener, it opens the selected user's profile window for the
 * current game instead.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class DialogForwarder implements PanelListener {

  final RankingDialog dialog;
  
  DialogForwarder(RankingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onResult(UserId config) {
    if (dialog.handler != null) {
      dialog.handler.onResult(config);
      
    } else {
      // no listener provided: show the profile page
      ProfileWindow.show(GameClient.getGame(), config);
    }
  }

}

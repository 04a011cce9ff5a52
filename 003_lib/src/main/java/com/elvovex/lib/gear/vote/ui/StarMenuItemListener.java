/*
 * Turns a menu choice into a vote: the selected index picks a StarRating, the owning widget
 * records it, and the game state shows a translated confirmation message.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.AbstractAction;

class StarMenuItemListener extends AbstractAction {

  final VoteMenuListener menuListener;  
  
  StarMenuItemListener(VoteMenuListener menuListener) {
    this.menuListener = menuListener;
  }
  
  @Override
  public void onSelect(int selected) {
    // record the vote
    menuListener.widget.recordVote(StarRating.getAll()[selected]);
    
    // tell user the vote was recorded
    GameClient.getGame().getState().setMessage((CharSequence) Messages.translate("VoteRecorded[i18n]: Vote Recorded"));        
  }

  
}

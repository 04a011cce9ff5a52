/*
 * Shows the inbox player's stats list as a vertical column of MessageCell rows, one cell per
 * entry. The constructor pre-creates 16 cells; setInbox stores the player and calls refresh, which
 * adds cells as needed but removes none.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.diplomacy.Topic;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * A vertical list of message cells.
 */
public class MessageList extends WeightedLinearLayout {

  private GameSession game;
  private Player inbox;
  
  public MessageList(GameSession game) {
    super(Orientation.VERTICAL, 16);
    this.game = game;
    
    for (int i = 0; i < 16; i++) {
      addChild(new MessageCell(game));
    }
    
    refresh();
  }
  
  /**
   * Entry i goes into child i, and surplus cells are cleared and hidden. With a null inbox, count
   * stays 0, so every cell is hidden. For example, 20 entries with 16 cells adds 4 cells.
   */
  private void refresh() {
    int count = 0;
    if (inbox != null) {
    	ResearchRules stats = inbox.getStats();
      
      // create more avatars?
      while (getChildCount() < stats.size()) {
        addChild(new MessageCell(game));
      }

      // show all filled avatars
      for (int i = 0; i < stats.size(); i++) {
        MessageCell avatar = (MessageCell)getChild(i);
        avatar.setMessage(stats.get(i));
        avatar.setVisibility(Visibility.VISIBLE);
      }
      
      count = stats.size();
    }

    // hide all unused avatars
    for (int i = count; i < getChildCount(); i++) {
      MessageCell avatar = (MessageCell)getChild(i);
      avatar.setMessage((Topic)null);
      avatar.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }
  
  public void setInbox(Player inbox) {
    this.inbox = inbox;
    refresh();
  }
  
}

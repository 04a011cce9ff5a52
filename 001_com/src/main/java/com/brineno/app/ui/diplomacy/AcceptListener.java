/*
 * Handles the Accept button of a MessageCell: if the cell holds a message, it is cast to Inquiry
 * and applied with true through the session payload's ActionHandler, then the accept sound plays.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AcceptListener extends HandleAdapter {
  
	final MessageCell parent;
	final GameSession game;
	
  AcceptListener(MessageCell parent, GameSession game) {
  	this.parent = parent;
  	this.game = game;
  }
  
  @Override
  public void start() {
    if (parent.message != null) {
      ((ActionHandler)game.getPayload()).applyInquiry((Inquiry)parent.message, true);
      ((ActionHandler)game.getPayload()).isBusy();

      BrineNoApp.getBootConfig().play(Music2.queryAcceptMusic);
      
      // Setting the same message again recomputes the cell from the inquiry's new status.
      parent.setMessage(parent.message);
    }
  }
}

/*
 * Handles a MessageCell's Done button: a held message goes to the ActionHandler's applyTopic with
 * true, then is set on the cell again so its buttons and labels follow the new state.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DoneListener extends HandleAdapter {

	final MessageCell parent;
	final GameSession game;
	
  DoneListener(MessageCell parent, GameSession game) {
  	this.parent = parent;
  	this.game = game;
  }

  @Override
  public void start() {
    if (parent.message != null) {
      ((ActionHandler)game.getPayload()).applyTopic(parent.message, true);
      ((ActionHandler)game.getPayload()).isBusy();
      
      parent.setMessage(parent.message);
    }
  }
}

/*
 * Runs a broadcast when its button is pressed. It publishes a snapshot of the sender's bound
 * session, or of its game when no session is set, as the main profile, then shows a confirmation
 * and forces one refresh. Last, it disables the button and stamps the shared broadcast time.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.settings.ViewKind;

class BroadcastAction extends HandleAdapter {
  
  final Handle button;
  final BroadcastSender sender;
  
  BroadcastAction(BroadcastSender sender, Handle button) {
    this.sender = sender;
    this.button = button;
  }
  
  /**
   * The sender must already be bound through resolve or send. Setting lastBroadcastTime last
   * restarts the cooldown that BroadcastButton.update checks before it enables the button again.
   */
  @Override
  public void start() {
    // Show game in the same chat as our friends.
    GameClient.getGame().getState().setProfile(ViewKind.MAIN, sender.target != null ? sender.target.snapshot(false) : sender.game.snapshot());
    
    // Mark success.
    GameClient.getGame().getState().setMessage((CharSequence) Messages.translate("BroadcastSentEXL[i18n]: Broadcast Sent!"));

    // Force refresh of game.
    (sender.target != null ? sender.target.getManager() : sender.game).fetchOnce(VoidCallback.EMPTY);
    
    // Disable broadcast button.
    button.propagateState(Enablement.DISABLED);
    
    // Register broadcast time (DOS protection).
    BroadcastHolder.lastBroadcastTime = CalendarTime.now();
  }

}

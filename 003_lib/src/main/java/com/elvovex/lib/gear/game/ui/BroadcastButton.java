/*
 * Broadcast button that works out each frame whether it may be pressed, using the sender's session
 * or game and the cooldown in BroadcastHolder.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.permission.Permissions;

class BroadcastButton extends Handle {
  
  final BroadcastSender sender;

  BroadcastButton(BroadcastSender sender, HandleView spi, CharSequence text) {
    super(spi, text);
    this.sender = sender;
  }

  /**
   * This method only ever raises the state to ENABLED_HIGHLIGHTED; BroadcastAction is what
   * disables it again.
   */
  @Override
  public void update(Clock clock) {
    super.update(clock);
    
    // Resolve if button should be active or not.
    if ((
        (sender.target != null) &&
        (sender.target.getProfile() != null) && (sender.target.getProfile().getConfig().getTurn() <= 12)
       ) || (
        (sender.game != null) &&
        (sender.game.getStats() != null) && (sender.game.getStats().getPlate().isInit())
       )) {
      // Reached only for a session whose profile turn is 12 or less, or for a game whose plate
      // reports isInit.
      long last = BroadcastHolder.lastBroadcastTime;
      long delay = BroadcastHolder.longDelay;
      
      // If I have more "power" I can broadcast a lot quicker :-)
      if (Permissions.isAllowed(sender.target != null ? sender.target.getSettings() : sender.game.getSettings(), true)) {
        // Senders that pass this permission check wait 1000 * 5 instead of 1000 * 150.
        delay = BroadcastHolder.shortDelay;
      }
      
      // Enough time passed for DOS protection?
      if (last + delay < CalendarTime.now()) {    
        // Example: with last at 1,000,000 and the long delay, now must exceed 1,150,000. Initially
        // last is Long.MIN_VALUE, so the sum stays far below now and the first check passes.
        propagateState(Enablement.ENABLED_HIGHLIGHTED);
      }
    }    
  }

}

package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.core.gui.widget.event.action.RefreshHandler;

/**
 * Refresh handler that only re-renders the owning screen.
 */
class RefreshAction2 implements RefreshHandler {

   // owner
   final NationsScreen owner;
   
   RefreshAction2(NationsScreen owner) {
      this.owner = owner;
   }
   
   @Override
   public void refresh() {
      // refresh screen
      owner.refresh();
   }
}

package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.core.gui.widget.event.action.RefreshHandler;

/**
 * Refresh handler that only re-renders the owning screen.
 */
class ReloadAction implements RefreshHandler {

   // owner
   final NationsScreen owner;
   
   ReloadAction(NationsScreen owner) {
      this.owner = owner;
   }
   
   @Override
   public void refresh() {
      owner.refresh();
   }
}

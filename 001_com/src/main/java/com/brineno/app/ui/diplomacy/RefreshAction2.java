/*
 * Dropdown listener that answers any selection only by calling notifyTabSelected on the owning
 * NationsScreen.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class RefreshAction2 implements SelectionListener {

   // owner
   final NationsScreen owner;
   
   RefreshAction2(NationsScreen owner) {
      this.owner = owner;
   }
   
   @Override
   public void onSelect() {
      // refresh screen
      owner.notifyTabSelected();
   }
}

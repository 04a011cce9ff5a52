/*
 * On every dropdown selection, calls notifyTabSelected on the owning NationsScreen; it holds no
 * state besides that owner.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ReloadAction implements SelectionListener {

   // owner
   final NationsScreen owner;
   
   ReloadAction(NationsScreen owner) {
      this.owner = owner;
   }
   
   @Override
   public void onSelect() {
      owner.notifyTabSelected();
   }
}

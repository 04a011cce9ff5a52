/*
 * Adapts card selection to the diplomacy SelectionListener: the Player of each selected card is
 * passed unchanged to the wrapped listener's onSelect.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.CardSelectionListener;

class ProvinceSelectListener implements CardSelectionListener {

   // owner
   final NationsScreen owner;
   
   // listener
   final SelectionListener listener;
   
   ProvinceSelectListener(NationsScreen owner, SelectionListener listener) {
      this.owner = owner;
      this.listener = listener;
   }
   
   @Override
   public void onSelect(Player province) {
      // forward
      listener.onSelect(province);
   }
}

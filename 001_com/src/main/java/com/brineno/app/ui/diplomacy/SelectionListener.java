/*
 * Callback for a chosen Player and for refresh requests.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

public interface SelectionListener {

   public void onSelect(Player territory);
   
   public void refresh();
}

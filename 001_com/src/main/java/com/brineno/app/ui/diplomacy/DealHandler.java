/*
 * Callbacks that deal cells use to report a changed player's deals or updated deal details, on top
 * of card selection.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.CardSelectionListener;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;

public interface DealHandler extends CardSelectionListener {
    
    public void onDealChanged(final Player player);
    
    public void onDealUpdated(final Player player, final Player target, final Player partner, final Province province);
    
}

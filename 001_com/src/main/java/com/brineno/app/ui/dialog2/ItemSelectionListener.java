/*
 * Receives the Player that ItemSelectorListener passes on after an item selection.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;

public interface ItemSelectionListener {

    public abstract void onSelect(Player player);

}

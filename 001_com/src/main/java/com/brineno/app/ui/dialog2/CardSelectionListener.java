/*
 * Receives the Player that CardSelectorListener passes on after a card selection.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;

public interface CardSelectionListener {

    public abstract void onSelect(Player player);

}

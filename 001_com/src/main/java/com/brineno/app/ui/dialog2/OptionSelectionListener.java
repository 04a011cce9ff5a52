/*
 * Receives the Player that OptionSelectorListener passes on after an option selection.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.diplomacy.Player;

public interface OptionSelectionListener {

    public abstract void onSelect(Player option);

}

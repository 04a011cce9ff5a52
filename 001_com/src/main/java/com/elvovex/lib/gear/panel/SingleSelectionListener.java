/*
 * Receives the current item when a simple selection panel's action runs.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

public interface SingleSelectionListener {

	void onItemChanged(GearHandle item);

}

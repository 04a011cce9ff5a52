/*
 * Receives the new item or node after a SelectionPanel's view reports a change.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;

public interface SelectionListener {

	void onItemChanged(GearHandle item);
	
	void onNodeChanged(GearHandleBase node);
	
}

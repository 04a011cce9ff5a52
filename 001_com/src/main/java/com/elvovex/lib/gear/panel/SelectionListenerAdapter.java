/*
 * Base for item-only listeners: node changes are ignored, and subclasses cannot override that.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandleBase;

public abstract class SelectionListenerAdapter implements SelectionListener {

	@Override
	public final void onNodeChanged(GearHandleBase node) {
	}

}

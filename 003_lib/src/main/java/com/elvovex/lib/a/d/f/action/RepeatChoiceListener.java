/*
 * Stores distanceBox's selected index as the effect's pulse count, so index 0 gives a count of 0,
 * then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class RepeatChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	RepeatChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setPulseCount(this.owner.distanceBox.getSelectedIndex());
		this.owner.fireChanged();
	}
	
}

/*
 * On each selection, stores transparencyBox's selected index as the effect's fade value, so index
 * 0 gives 0, then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class FlagChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	FlagChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setFadeValue(this.owner.transparencyBox.getSelectedIndex());
		this.owner.fireChanged();
	}
	
}

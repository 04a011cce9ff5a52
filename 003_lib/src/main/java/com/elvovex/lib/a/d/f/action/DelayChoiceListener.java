/*
 * On each selection, stores saturationValueBox's selected index itself as the effect's scale
 * value, so index 3 gives a value of 3, then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DelayChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	DelayChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setScaleValue(this.owner.saturationValueBox.getSelectedIndex());
		this.owner.fireChanged();
	}
	
}

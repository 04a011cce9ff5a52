/*
 * Passes each slider value unchanged to the effect's setColor, then calls fireChanged on the owner
 * so its listeners learn of the edit.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.clipboard.ValueChangeListener2;

class IndexSliderListener implements ValueChangeListener2 {

	final EffectEditor owner;
	
	IndexSliderListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ValueChangeListener2

	@Override
	public void onValue(int value) {
		this.owner.effect.setColor(value);
		this.owner.fireChanged();
	}
	
}

/*
 * Writes each slider value unchanged into the effect's rotate value, then calls fireChanged on the
 * owner so its listeners learn of the edit.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.clipboard.ValueChangeListener2;

class SliderListener implements ValueChangeListener2 {

	final EffectEditor owner;
	
	SliderListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ValueChangeListener2

	@Override
	public void onValue(int value) {
		this.owner.effect.setRotateValue(value);
		this.owner.fireChanged();
	}
	
}

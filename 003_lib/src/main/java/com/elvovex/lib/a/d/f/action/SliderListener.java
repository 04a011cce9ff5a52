package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.clipboard.ValueChangeListener;

/**
 * Copies the slider value straight into the effect's rotate value, then notifies the owner.
 */
class SliderListener implements ValueChangeListener {

	final EffectEditor owner;
	
	SliderListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ValueChangeListener

	@Override
	public void onValueChange(int value) {
		this.owner.effect.setRotateValue(value);
		this.owner.fireChanged();
	}
	
}

package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.clipboard.ValueChangeListener;

/**
 * Copies the slider value into the effect's color, then notifies the owner.
 */
class IndexSliderListener implements ValueChangeListener {

	final EffectEditor owner;
	
	IndexSliderListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ValueChangeListener

	@Override
	public void onValueChange(int value) {
		this.owner.effect.setColor(value);
		this.owner.fireChanged();
	}
	
}

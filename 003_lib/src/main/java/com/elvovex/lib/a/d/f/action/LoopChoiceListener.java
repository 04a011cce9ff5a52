/*
 * Sets the effect's fade interpolator to the entry of Interpolation.all() at alphaFadeBox's
 * selected index, then calls fireChanged, so the dropdown entries must follow that array's order.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class LoopChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	LoopChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setFadeInterpolator(Interpolation.all()[this.owner.alphaFadeBox.getSelectedIndex()]);
		this.owner.fireChanged();
	}
	
}

/*
 * Sets the effect's color interpolator to the entry of Interpolation.all() at colorFadeBox's
 * selected index, then calls fireChanged, so the dropdown entries must follow that array's order.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ModeChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	ModeChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setColorInterpolator(Interpolation.all()[this.owner.colorFadeBox.getSelectedIndex()]);
		this.owner.fireChanged();
	}
	
}

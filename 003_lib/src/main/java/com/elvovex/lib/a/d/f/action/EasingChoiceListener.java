/*
 * Sets the effect's scale interpolator to the entry of Interpolation.all() at saturationBox's
 * selected index, then calls fireChanged, so the dropdown entries must follow that array's order.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class EasingChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	EasingChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setScaleInterpolator(Interpolation.all()[this.owner.saturationBox.getSelectedIndex()]);
		this.owner.fireChanged();
	}
	
}

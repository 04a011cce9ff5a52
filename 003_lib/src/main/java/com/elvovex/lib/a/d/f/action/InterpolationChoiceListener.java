/*
 * Sets the effect's pulse interpolator to the entry of Interpolation.all() at chromaticBox's
 * selected index, then calls fireChanged, so the dropdown's entries must follow that array's
 * order.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class InterpolationChoiceListener implements SelectionListener {

	final EffectEditor owner;
	
	InterpolationChoiceListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// SelectionListener

	@Override
	public void onSelect() {
		this.owner.effect.setPulseInterpolator(Interpolation.all()[this.owner.chromaticBox.getSelectedIndex()]);
		this.owner.fireChanged();
	}
	
}

/*
 * When a selection is made, sets the bounce interpolator to the Interpolation.all() entry at
 * movementBox's selected index, so the box must list interpolations in that array's order; then
 * calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class ApplyThirteenthSetting implements SelectionListener {
	@Override
	public void onSelect() {
		owner.effect.setBounceInterpolator(Interpolation.all()[owner.movementBox.getSelectedIndex()]); 
		owner.fireChanged();
	}
      
      final EffectEditor owner;
      ApplyThirteenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

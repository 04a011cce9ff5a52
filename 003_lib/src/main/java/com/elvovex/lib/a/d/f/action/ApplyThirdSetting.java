/*
 * When a selection is made, sets the expand interpolator to the Interpolation.all() entry at
 * flyInOutBox's selected index, relying on matching order, then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class ApplyThirdSetting implements SelectionListener {
	@Override
	public void onSelect() {
		owner.effect.setExpandInterpolator(Interpolation.all()[owner.flyInOutBox.getSelectedIndex()]); 
		owner.fireChanged();
	}
	
	final EffectEditor owner;
	ApplyThirdSetting(EffectEditor owning) {
		this.owner = owning;
	}

}

/*
 * When a selection is made, takes the Interpolation.all() entry at flippingBox's selected index as
 * the flip interpolator, so box entries and array order must correspond; then calls fireChanged on
 * the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class ApplyTenthSetting implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.setFlipInterpolator(Interpolation.all()[owner.flippingBox.getSelectedIndex()]); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       ApplyTenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
       
}

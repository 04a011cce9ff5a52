/*
 * When a selection is made, looks up Interpolation.all() at rotationBox's selected index for
 * setCircleInterpolator; an index past the array's end throws, so the two lists must align; then
 * calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class ApplySixthSetting implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.setCircleInterpolator(Interpolation.all()[(owner.rotationBox.getSelectedIndex())]); 
		owner.fireChanged();
	}
	final EffectEditor owner;
    ApplySixthSetting(EffectEditor owner) {
		this.owner = owner;
	}

}

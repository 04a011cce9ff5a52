/*
 * When a selection is made, sets the flip angle to flippingAngleBox's index minus 360, mapping
 * index 0 to -360 and index 450 to 90; then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DecreaseAngleB implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.setFlipAngle(owner.flippingAngleBox.getSelectedIndex() - 360); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       DecreaseAngleB(EffectEditor owning) {
		this.owner = owning;
	}
}

/*
 * When a selection is made, uses directionBox's selected index to pick an entry of Heading.all()
 * for setExpandSize, so the box's entries must follow that array's order; then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.e.layout.Heading;

class ApplyFourthSetting implements SelectionListener {
	@Override
	public void onSelect() {
		owner.effect.setExpandSize(Heading.all()[owner.directionBox.getSelectedIndex()]); 
		owner.fireChanged();
	}
	
	final EffectEditor owner;
	ApplyFourthSetting(EffectEditor owning) {
		this.owner = owning;
	}

}

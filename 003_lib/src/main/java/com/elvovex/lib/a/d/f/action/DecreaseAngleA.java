/*
 * When a selection is made, turns angleBox's index into a circle sweep by subtracting 360, so
 * index 0 gives -360 and index 360 gives 0; then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DecreaseAngleA implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.setCircleSweep(owner.angleBox.getSelectedIndex() - 360); 
		owner.fireChanged();
	}
	
	final EffectEditor owner;
	DecreaseAngleA(EffectEditor owning) {
		this.owner = owning;
	}

}

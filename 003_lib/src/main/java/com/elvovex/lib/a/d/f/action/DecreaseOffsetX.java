/*
 * When a selection is made, sets X of the point from getBounceStart to xOffsetBox's index minus
 * 100, so index 0 gives -100 and index 100 gives 0; then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DecreaseOffsetX implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.getBounceStart().setX(owner.xOffsetBox.getSelectedIndex() - 100); 
		owner.fireChanged();
	}
      final EffectEditor owner;
      DecreaseOffsetX(EffectEditor owning) {
		this.owner = owning;
	}
}

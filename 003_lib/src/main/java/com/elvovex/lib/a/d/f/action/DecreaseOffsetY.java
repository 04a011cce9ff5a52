/*
 * When a selection is made, sets Y of the point returned by getBounceStart to yOffsetBox's index
 * minus 100, so index 150 gives 50; then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DecreaseOffsetY implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.getBounceStart().setY(owner.yOffsetBox.getSelectedIndex() - 100); 
		owner.fireChanged();
	}
      final EffectEditor owner;
      DecreaseOffsetY(EffectEditor owning) {
		this.owner = owning;
	}
}

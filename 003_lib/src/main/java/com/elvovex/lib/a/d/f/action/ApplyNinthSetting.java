/*
 * When a selection is made, hands pauseBox's selected index straight to the effect's setPause,
 * then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ApplyNinthSetting implements SelectionListener {
	@Override
	public void onSelect() {
		owner.effect.setPause(owner.pauseBox.getSelectedIndex()); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       ApplyNinthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

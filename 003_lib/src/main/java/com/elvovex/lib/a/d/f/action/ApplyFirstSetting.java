/*
 * When a selection is made, passes scaleBox's selected index unchanged to the effect's
 * setTranslate, then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ApplyFirstSetting implements SelectionListener {
	
	@Override
	public void onSelect() {
		owner.effect.setTranslate(owner.scaleBox.getSelectedIndex()); 
		owner.fireChanged();
	}
	
	final EffectEditor owner;
	ApplyFirstSetting(EffectEditor owning) {
		this.owner = owning;
	}

}

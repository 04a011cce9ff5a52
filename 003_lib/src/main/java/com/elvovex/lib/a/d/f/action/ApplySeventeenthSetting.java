/*
 * When the toggle is released, copies alphaFadeCheck's checked state into the effect with
 * setFadeEnabled, then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplySeventeenthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setFadeEnabled(owner.alphaFadeCheck.isChecked()); 
		owner.fireChanged();
	}
	   final EffectEditor owner;
       ApplySeventeenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

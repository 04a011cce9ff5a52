/*
 * When the toggle is released, passes blinkingCheck's checked state to the effect's
 * setRotateEnabled, then calls the owning editor's fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyFifteenthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setRotateEnabled(owner.blinkingCheck.isChecked()); 
		owner.fireChanged();
	}
	   final EffectEditor owner;
	   ApplyFifteenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

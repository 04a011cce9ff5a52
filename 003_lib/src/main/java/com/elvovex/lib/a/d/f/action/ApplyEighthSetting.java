/*
 * When the toggle is released, copies flippingCheck's checked state into the owner's effect via
 * setFlipEnabled, then calls the owner's fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyEighthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setFlipEnabled(owner.flippingCheck.isChecked()); 
		owner.fireChanged();
	}
      final EffectEditor owner;
      ApplyEighthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

/*
 * When the toggle is released, writes rotationTwoSidedCheck's checked state into the effect via
 * setCircleHalf, then calls the owning editor's fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplySeventhSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setCircleHalf(owner.rotationTwoSidedCheck.isChecked()); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       ApplySeventhSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

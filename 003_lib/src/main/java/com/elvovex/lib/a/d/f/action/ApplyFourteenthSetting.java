/*
 * When the toggle is released, writes movementTwoSidedCheck's checked state into the effect with
 * setBounceHalf, then calls the owning editor's fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyFourteenthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setBounceHalf(owner.movementTwoSidedCheck.isChecked()); 
		owner.fireChanged();
	}
	   final EffectEditor owner;
	   ApplyFourteenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

/*
 * When the toggle is released, writes flippingTwoSidedCheck's checked state to the effect with
 * setFlipHalf, then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyEleventhSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setFlipHalf(owner.flippingTwoSidedCheck.isChecked()); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       ApplyEleventhSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

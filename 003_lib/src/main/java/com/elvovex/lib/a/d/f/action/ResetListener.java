/*
 * When the toggle is released, copies saturationCheck's checked state into the effect's
 * scale-enabled flag, then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ResetListener extends ToggleAdapter {

	final EffectEditor owner;
	
	ResetListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ToggleAdapter

	@Override
	public void onRelease() {
		this.owner.effect.setScaleEnabled(this.owner.saturationCheck.isChecked());
		this.owner.fireChanged();
	}
	
}

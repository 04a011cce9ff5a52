/*
 * When the toggle is released, sets the effect's pulse-enabled flag from chromaticCheck's checked
 * state, then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ValueResetListener extends ToggleAdapter {

	final EffectEditor owner;
	
	ValueResetListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ToggleAdapter

	@Override
	public void onRelease() {
		this.owner.effect.setPulseEnabled(this.owner.chromaticCheck.isChecked());
		this.owner.fireChanged();
	}
	
}

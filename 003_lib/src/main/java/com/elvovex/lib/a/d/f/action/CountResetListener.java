/*
 * When the toggle is released, copies colorFadeCheck's checked state into the effect's
 * color-enabled flag, then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class CountResetListener extends ToggleAdapter {

	final EffectEditor owner;
	
	CountResetListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ToggleAdapter

	@Override
	public void onRelease() {
		this.owner.effect.setColorEnabled(this.owner.colorFadeCheck.isChecked());
		this.owner.fireChanged();
	}
	
}

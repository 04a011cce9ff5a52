/*
 * When the toggle is released, sets the effect's translate-enabled flag from expansionCheck's
 * checked state, then calls fireChanged on the owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class FlagResetListener extends ToggleAdapter {

	final EffectEditor owner;
	
	FlagResetListener(EffectEditor owner) {
		this.owner = owner;
	}
	
	// ToggleAdapter

	@Override
	public void onRelease() {
		this.owner.effect.setTranslateEnabled(this.owner.expansionCheck.isChecked());
		this.owner.fireChanged();
	}
	
}

/*
 * When the toggle is released, copies movementCheck's checked state to the effect's
 * setBounceEnabled, then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyTwelfthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setBounceEnabled(owner.movementCheck.isChecked()); 
		owner.fireChanged();
	}
       final EffectEditor owner;
       ApplyTwelfthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}

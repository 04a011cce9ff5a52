/*
 * When the toggle is released, passes rotationCheck's checked state to setCircleEnabled on the
 * owner's effect, then calls fireChanged on that owner.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplyFifthSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setCircleEnabled(owner.rotationCheck.isChecked()); 
		owner.fireChanged();
	}
	final EffectEditor owner;
	ApplyFifthSetting(EffectEditor owning) {
		this.owner = owning;
	}

}

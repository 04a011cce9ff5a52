/*
 * When the toggle is released, copies flyInOutCheck's checked state to the effect's
 * setExpandEnabled, then calls fireChanged on the owning editor.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ApplySecondSetting extends ToggleAdapter {
	@Override
	public void onRelease() {
		owner.effect.setExpandEnabled(owner.flyInOutCheck.isChecked()); 
		owner.fireChanged();
	}
	
	final EffectEditor owner;
	ApplySecondSetting(EffectEditor owning) {
		this.owner = owning;
	}

}

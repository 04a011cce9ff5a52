/*
 * Mood value label whose visibility drives the panel's shared particle hint: becoming visible on a
 * desktop platform creates and retains a system in the owner's hintOverlay, any other visibility
 * releases and clears it, and render draws it after the text.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.particle.ParticleFactory;
import com.elvovex.lib.particle.ParticleSystem;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.styles.Visibility;

class HappinessLabel extends TextValue {

	final HappinessPanel owner;
	
	HappinessLabel(HappinessPanel panel, ItemStyleDef model) {
		super(model);
		
		this.owner = panel;
	}
	
	@Override
	public void setVisibility(Visibility visibility) {
		super.setVisibility(visibility);

		if (visibility == Visibility.VISIBLE) {
			// particle hint only on desktop
			if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				this.owner.hintOverlay = ParticleFactory.createSystem(5);
				this.owner.hintOverlay.retain();
			}
		} else {
			if (this.owner.hintOverlay != null) {
				this.owner.hintOverlay.release();
				this.owner.hintOverlay = null;
			}
		}
	}
	
	@Override
	public void render(Renderer g) {
		super.render(g);

		// Drawn 16 px in from the right edge and 8 px down, over the text.
		ParticleSystem hint = this.owner.hintOverlay;
		if (hint != null)
			hint.draw(g, this.getWidth() - 16, 8);
	}
}

package com.brineno.app.diplomacy2;

import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.bitmap.draw.Graphics;
import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.particle.ParticleFactory;
import com.elvovex.lib.particle.ParticleSystem;
import com.elvovex.lib.ui.component.Label;
import com.elvovex.lib.ui.model.ComponentModel;

/**
 * Mood label that owns the panel's particle hint, creating it when shown and disposing it when
 * hidden.
 */
class HappinessLabel extends Label {

	final HappinessPanel owner;
	
	HappinessLabel(HappinessPanel panel, ComponentModel model) {
		super(model);
		
		this.owner = panel;
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			// particle hint only on desktop
			if (AppContext.instance.getPlatform() == PlatformCategory.DESKTOP) {
				// Other platforms leave hintOverlay null, which onAnimate and render skip.
				this.owner.hintOverlay = ParticleFactory.createSystem(5);
				this.owner.hintOverlay.initialize();
			}
		} else {
			if (this.owner.hintOverlay != null) {
				this.owner.hintOverlay.dispose();
				this.owner.hintOverlay = null;
			}
		}
	}
	
	@Override
	public void render(Graphics g) {
		super.render(g);

		ParticleSystem hint = this.owner.hintOverlay;
		if (hint != null)
			hint.draw(g, this.getWidth() - 16, 8);
	}
}

/*
 * Drives the achievement popup on each update and paints it. With no award showing, a maximized
 * window, no overlay open and the wait passed, it polls one pending achievement; an AWARD-limited
 * one is shown for 5 seconds and the bottom panel is made visible. After that time the award is
 * cleared, the bottom panel is hidden and the next poll is held off for 1 second.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.achievement.AwardLimit;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

/**
 * Achievement panel body is used to update the panel 
 * and draw its background.
 */
class AchievementPanelBody extends InputField {

	AchievementPanelBody(AchievementPanel owner, Component root, int top, int right, int bottom, int left) {
		super(root, top, right, bottom, left);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		if (owner.currentAward == null) {
			// check for a new achievement to display while no overlay is showing
			if (owner.getServices().getCallback().isMaximized() && !owner.getOptions().isOverlayOpen() && owner.awardExpiry < clock.getMillis()) {
				// clear expiry
				owner.awardExpiry = Long.MIN_VALUE;
				
				// A polled entry that is null or not AWARD-limited is dropped; expiry stays
				// cleared, so the next frame polls again.
				if (owner.getServices().getListener().hasPendingUpdates()) {
					Achievement current = owner.getServices().getListener().pollUpdate();
					if (current != null && current.getLimit() == AwardLimit.AWARD) {
						// display award
						owner.currentAward = current;
						// Example: shown at 10000 ms, it hides on the first update past 15000.
						owner.awardExpiry = clock.getMillis() + 5000l;
						owner.label.setContent(owner.currentAward.getReward());
						owner.titleText.setText(Messages.translate(owner.currentAward.getKey()));
						
                        owner.getServices().getState().getModel().setBottomPanelVisible(true);
                    }
				}
            }
        } else {
		    // hide achievement?
            if (owner.awardExpiry < clock.getMillis()) {
                owner.currentAward = null;
                // Hidden at 15001, the next poll waits until after 16001.
                owner.awardExpiry = clock.getMillis() + 1000l;

                owner.getServices().getState().getModel().setBottomPanelVisible(false);
            }
        }
	}
	
	@Override
	public void render(Renderer renderer) {
		int w = getWidth();
		int h = getHeight();
		owner.graph.draw(renderer, 0, 0, w, h);
		// The title goes over the frame and under the child content drawn by super.render.
		owner.font.draw(renderer, owner.title, 419430399, 73, 13, 198, 30, KerningMode.CENTRED, KerningMode.POPULAR);
		super.render(renderer);
	}

	final AchievementPanel owner;
	
}

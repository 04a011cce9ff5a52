/*
 * Left-arrow step button: a key press fires its listener once and ignores auto-repeat. On every
 * update it is disabled while the start/stop button shows icon0, the running state, so stepping is
 * blocked during playback.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;

class PreviousStepButton extends ListenerHolder {
	
	// members
	final ListenerHolder animationButton;
	final IconSet settings;
	final TimelinePanel owner;
	
	// methods >

	PreviousStepButton(TimelinePanel owner, WidgetBase widget, ListenerHolder animationButton, IconSet settings) {
		super(widget);
		this.owner = owner;
		this.animationButton = animationButton;
		this.settings = settings;
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean repeat) {
		switch (key) {
			// A repeated press still returns true, so repeats are consumed without stepping again.
			case ARROW_LEFT: if (!repeat) {
				getListener().onChange();
			}
			return true;
			// Other keys return false, leaving them to other handlers.
			default: return false;
		}
	}
	
	@Override
	public void update(Clock clock) {
		// disable while animation is in progress
		receiveEvent(animationButton.getImage() == settings.getIcon0() ? Enablement.DISABLED : Enablement.ENABLED);

		// Enablement is set before the inherited update runs.
		super.update(clock);
	}

}

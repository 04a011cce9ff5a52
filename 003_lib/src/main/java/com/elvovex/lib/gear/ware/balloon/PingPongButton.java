/*
 * Ping-pong step button whose only own behaviour is its enablement. It is disabled while the
 * start/stop button's image is icon0, meaning playback is running, and enabled otherwise; the
 * images are compared by reference.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;

class PingPongButton extends ListenerHolder {

	// members
	final ListenerHolder animationButton;
	final IconSet settings;
	final TimelinePanel owner;
	
	// methods >

	PingPongButton(TimelinePanel owner, WidgetBase widget, ListenerHolder animationButton, IconSet settings) {
		super(widget);
		this.owner = owner;
		this.animationButton = animationButton;
		this.settings = settings;
	}
	
	@Override
	public void update(Clock clock) {
		// disable while animation is in progress
		receiveEvent(animationButton.getImage() == settings.getIcon0() ? Enablement.DISABLED : Enablement.ENABLED);

		// Enablement is set before the inherited update runs.
		super.update(clock);
	}

}

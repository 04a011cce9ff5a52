/*
 * Vote toggle that keeps its latched look in step with the panel's group. After the normal
 * ImageButton update each frame, it flips the latch when it differs from group.isUnread, and it
 * leaves the latch alone while no group is set.
 */
package com.elvovex.lib.gear.chat.ui2;


import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class TopicToggle extends ImageButton {
	
	final TopicPanel panel;
	
	TopicToggle(TopicPanel panel, ImageButtonPeer button) {
		super(button);
		this.panel = panel;
	}
	
	@Override
	public void update(final Clock clock) {
		super.update(clock);

		// check state of star
		if (panel.group != null) {
			// For example, isUnread true with the latch off gives setLatched(true); on the next
			// frame both match and nothing changes.
			if (panel.voteButton.isLatched() != panel.group.isUnread()) {
				panel.voteButton.setLatched(!panel.voteButton.isLatched());
			}
		}
	}
	
}

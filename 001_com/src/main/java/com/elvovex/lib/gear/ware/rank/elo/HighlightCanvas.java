/*
 * Horizontal layout that ClanRankPanel uses as its whole view and that reacts to the panel's
 * state. Before each layout update it hides the clan name and the deadline panel when its width is
 * 520 or less. When painting, it draws bracket marks along both side edges if the panel has a
 * deadline and the picker's user is a PEER, then paints its children.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.account.UserType;

class HighlightCanvas extends WeightedLinearLayout {

	final ClanRankPanel owner;
	
	HighlightCanvas(ClanRankPanel owner, int size){
		super(Orientation.HORIZONTAL, size);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock event){
		if (getWidth() > 520){
			owner.clanNameLabel.setVisibility(Visibility.VISIBLE);
			owner.deadlinePanel.setVisibility(Visibility.VISIBLE);
		} else {
			owner.clanNameLabel.setVisibility(Visibility.INVISIBLE_GONE);
			owner.deadlinePanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		super.update(event);
	}

	@Override
	public void render(Renderer graphics){
		// blinking side brackets while a deadline is set and the selected user is a peer
		if (owner.hasDeadline && owner.userPicker.getUser() != null && owner.userPicker.getUser().getType() == UserType.PEER){
			// Example: getMillis 1250 gives 1250 / 500 = 2, whose low bit is 0, so the color is
			// -14671840; at 1500 the quotient is 3 and the color is -1, so the color switches
			// every 500.
			long blink = graphics.getMillis() / 500 & 0x00000001;
			int color = blink != 0 ? -1 : -14671840;
			
			int width = getWidth();
			int height = getHeight();
			// Each side gets a 3-wide, full-height bar plus 5-wide, 2-high ticks at the top and
			// bottom; the right side mirrors the left by offsetting from width.
			graphics.fillRect(0, 0, 3, height, color);
			graphics.fillRect(0, 0, 5, 2, color);
			graphics.fillRect(0, height - 2, 5, 2, color);
			
			graphics.fillRect(width - 3, 0, 3, height, color);
			graphics.fillRect(width - 5, 0, 5, 2, color);
			graphics.fillRect(width - 5, height - 2, 5, 2, color);
		}
		
		// Children are drawn after the brackets, so they paint over any overlap.
		super.render(graphics);
	}
	
	
}

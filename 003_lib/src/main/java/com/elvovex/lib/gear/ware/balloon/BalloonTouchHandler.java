package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.math.MathUtil;

/**
 * Touch area of the audio row right of its controls: a press moves the editing position to the
 * touched time, as a click on the timeline does (corrected for the scrolled offset).
 */
class BalloonTouchHandler extends AbstractController {

	final AudioEditor owner;

	BalloonTouchHandler(AudioEditor owner) {
		this.owner = owner;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getWidthAt(int height) {
		return 0;
	}

	@Override
	public boolean handleMouse(boolean press, boolean secondary, int x, int y, Gesture gesture) {
		// No handler yet (update not called) or outside: the containing view handles the event.
		if (owner.mediaHandler == null || !contains(x, y)) {
			return false;
		}
		if (press) {
			int offsetX = owner.mediaHandler.toUnits((int)owner.mediaHandler.getOffset());
			owner.mediaHandler.setPosition(owner.mediaHandler.toPixels(MathUtil.max(0, x + offsetX)));
		}
		return true;
	}

}

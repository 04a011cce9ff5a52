package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

/**
 * Label that polls the owner's connection for the user count, at most one request in flight at a
 * time.
 */
class UserCountLabel extends TextValue {

	final UserCountPanel owner;
	
	UserCountLabel(UserCountPanel owner, CharSequence text) {
		super(text);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);

		// request a new count once the update is due
		long time = BootController.systemInfo.getTime();
		// nextUpdate starts at 0, so the first tick sends a request at once.
		if (time >= owner.nextUpdate) {
			// Setting nextUpdate to Long.MAX_VALUE stops all further requests until the callback
			// sets a new due time, so slow replies never pile up.
			owner.nextUpdate = Long.MAX_VALUE; //ensure no more requests are being sent unless scheduled in the Callback
			owner.connection.requestUserCount(new UserCountCallback(this));
		}
	}
	
}

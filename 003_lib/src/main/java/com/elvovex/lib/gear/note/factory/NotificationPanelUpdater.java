/*
 * Keeps the notification counter current. On each update, when session, manager, transport and
 * account are all present, it refreshes the account's note book and shows its shown count. The
 * base update runs after this every time.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.note.cache.NoteBook;
import com.elvovex.lib.app.ui.dropdown.ValueField;

class NotificationPanelUpdater extends ValueField {

	
	final NotificationPanelImpl owner;
	
	
	NotificationPanelUpdater(NotificationPanelImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		if ((owner.session != null) && (owner.session.getManager() != null) &&
				(owner.session.getManager().getTransport() != null) && 
				(owner.account != null)) {
			NoteBook notes = owner.session.getManager().getTransport().getBook(owner.account);
			notes.refresh(false); // frequently refresh so we get new notifications!
			long count = notes.getShownCount();
			// A count of zero or less resets the field instead.
			if (count > 0) {
				// notifications
				setNumber(count);
			} else {
				// no new notifications
				reset();
			}
		}
		
		// do default
		super.update(clock);
	}

	
}

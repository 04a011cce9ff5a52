package com.elvovex.lib.gear.admin;


import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.gui.container.Component;

class AdminPackSizeLabel extends ValueField {

	/**
	 * Same polling logic as PackSizeLabel, but reads its session from the menu panel.
	 */
	AdminPackSizeLabel(final AdminMenuPanel owner, final Aligned version, final Component icon) {
		super(version, icon);
		
		this.owner = owner;
	}
	
	@Override
	public void update(final Clock tick) {
		long size = 0;
		// pending language cache size:
		if (owner.server != null) {
			// Only the Version2.earlier cache counts. A session whose manager is null throws here.
			final LanguageCache pending = owner.server.getManager().getFriends().getLanguageCache(Version2.earlier);
			if (pending != null) {
				// Runs on every tick; passing false leaves the staleness decision to reloadIfStale.
				pending.reloadIfStale(false);
				// add pending cache size:
				size += pending.totalSize();
			}
		}

		// compare cache sizes:
		if (size != lastSize) {
			lastSize = size;
			if (size > 0) {
				final String message = "\u21af\u2009" + size;
				setText(message);

			} else {
				reset();
			}
		}
		
		super.update(tick);
	}
	
	private long lastSize = 0;
	
	final AdminMenuPanel owner;

}

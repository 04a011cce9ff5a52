package com.elvovex.lib.gear.admin;


import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.gui.container.Component;

class PackSizeLabel extends ValueField {

	/**
	 * owner supplies the directory that is read on every update. A null directory shows no count.
	 */
	PackSizeLabel(final GuidePanel owner, final Aligned version, final Component icon) {
		super(version, icon);
		
		this.owner = owner;
	}
	
	@Override
	public void update(final Clock tick) {
		long size = 0;
		// pending language cache size:
		if (owner.directory != null) {
			// Only the cache for Version2.earlier is counted. A missing cache counts as size 0.
			final LanguageCache pending = owner.directory.getManager().getFriends().getLanguageCache(Version2.earlier);
			if (pending != null) {
				// This runs on every update tick, not only when the size changes.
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
	
	final GuidePanel owner;

}

package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Picks the pack a new bundle is built for: a fresh pack id, as the graphics update of an open
 * bundle builds one (nothing lists the user's packs to choose from).
 */
public final class PackDialog {

	private PackDialog() {
	}

	public static void show(Session session, PackListener listener) {
		listener.onPackBuilt(new PackId(Suid.create()));
	}
}

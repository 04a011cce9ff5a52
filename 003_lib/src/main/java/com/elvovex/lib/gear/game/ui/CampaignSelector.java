package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Selects the campaign of a pack: the pack's installed entry on the session's host. The callback
 * gets the entry, or a cancel if the pack is not installed. Written from its caller
 * (ware.bundle.action.ConfirmAction, the campaign row of the ware detail panel); the tree holds no
 * list of campaigns beyond the installed entries.
 */
public final class CampaignSelector {

	private CampaignSelector() {
		// static only
	}

	public static void selectCampaign(Session session, PackId pack, CampaignCallback callback) {
		PackHandle entry = session.getDelegate().findEntry(pack);
		if (entry != null) {
			callback.onCampaign(entry);
		} else {
			callback.onCancel();
		}
	}

}

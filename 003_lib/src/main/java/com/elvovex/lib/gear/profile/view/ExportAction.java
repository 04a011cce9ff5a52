/*
 * Starts the CSV export of the clan's member table. It creates a "downloading..." text block, then
 * asks the account's host UserManager to load the clan's members over the whole range 0 to
 * Long.MAX_VALUE. An ExportCallback is passed along, carrying the ranking service and the progress
 * block on to the later steps.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.remote.RankService;

/**
 * Internal class for exporting user table as CSV.
 */
class ExportAction extends HandleAdapter {

	final ClanMainPanel export;
	ExportAction(ClanMainPanel panel) {
		super();
		this.export = panel;
	}

	@Override
	public void start() {
		TextBlock progress = Alerts.createText(Messages.translate("downloading[i18n]: downloading") + "...");
		UserManager connection = export.account.getManager().getHost();
		RankService rankings = export.account.getManager().getRanking();
		
		connection.loadMembers(new ExportCallback(this, connection, rankings, progress), 0L, Long.MAX_VALUE, export.clan);
	}

}

/*
 * Listener that rejects exactly one given entry. start opens a rejecting progress text and calls
 * the service's deleteWares with only that item. Unlike RejectTask, it filters nothing by user or
 * locale. The RejectSingleCallback refreshes the text and rebuilds the owner's rows.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

class RejectSingleTask extends HandleAdapter {

	final ManageSubmissionsPage owner;
	final WareSession service;
	final KeyedList translation;
	final TranslationEntry item;
	
	RejectSingleTask(ManageSubmissionsPage owner, WareSession service, KeyedList translation, TranslationEntry item) {
		super();
		this.owner = owner;
		this.service = service;
		this.translation = translation;
		this.item = item;
	}
	
	@Override
	public void start() {
		TextBlock status = Alerts.createText(Messages.translate("rejecting[i18n]: rejecting") + "...");
		// The status block is handed to the callback, which calls refresh on it on success and on
		// failure.
		service.deleteWares(new RejectSingleCallback(this, status), item);
	}

}

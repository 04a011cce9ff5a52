/*
 * Handle listener that accepts, in one request, the pending entries one user submitted for one
 * locale. start scans the owner's item list for matches, opens a progress text, and sends the
 * matches to the service's updateWares. The AcceptCallback it passes along later refreshes that
 * text and rebuilds the owner's rows from the stored service and translation list.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

class AcceptTask extends HandleAdapter {

	final ManageSubmissionsPage owner;
	final ObjectList items;
	final UserId account;
	final Locale category;
	final WareSession service;
	final KeyedList translation;
	
	AcceptTask(ManageSubmissionsPage owner, ObjectList items, UserId account, Locale category, WareSession service, KeyedList translation) {
		super();
		this.owner = owner;
		this.items = items;
		this.account = account;
		this.category = category;
		this.service = service;
		this.translation = translation;
	}
	
	@Override
	public void start() {
		// find the entries of the user in the given language
		ObjectList translations = new ObjectList(items.size());
		// Linear scan over all items; an entry matches only when both the pending user and the
		// locale agree. For example, three items from the same user in two locales give one or two
		// matches, never three. category has equals called on it, so it must not be null.
		for (int i = 0; i < items.size(); i++) {
			TranslationEntry t = (TranslationEntry)items.get(i);
			if (ArrayUtil.equalsNullSafe(account, t.getPendValUser()) && (category.equals(t.getLocale()))) {
				translations.add(t);
			}
		}
		
		// The status block goes to the callback, which refreshes it whether the update succeeds or
		// fails. If nothing matched, an empty array is still sent.
		TextBlock status = Alerts.createText(Messages.translate("accepting[i18n]: accepting") + "...");
		service.updateWares(new AcceptCallback(this, status), (TranslationEntry[])translations.toArray(TranslationEntry.class));
	}

}

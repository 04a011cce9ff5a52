/*
 * Completion callback for the loader set up in AdminPage.load. On success it refreshes the loading
 * text, builds an AdminPage from the session, account, link and the two Summary values the loader
 * left in the holders, gives it the listener and draws it with the current UiFactory. On failure
 * it refreshes the text and shows the exception through Alerts.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.Summary;

class AdminLoadCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final Session context;
	final Account user;
	final Link userInfo;
	final SettableHolder webArticleHolder;
	final SettableHolder appArticleHolder;
	final AccountEventHandler listener;

	AdminLoadCallback(TextBlock progress, Session context, Account user, Link userInfo, SettableHolder webArticleHolder, SettableHolder appArticleHolder,
			AccountEventHandler listener) {
		this.progress = progress;
		this.context =  context;
		this.user =  user;
		this.userInfo = userInfo;
		this.webArticleHolder = webArticleHolder;
		this.appArticleHolder = appArticleHolder;
		this.listener = listener;
	}
	
	@Override
	public void onSucceed() {
		// The loading text is refreshed first on both paths, before either the page or the error
		// is shown.
		progress.refresh();

		// create page and configure...
		AdminPage page = new AdminPage(context, user, userInfo, (Summary) webArticleHolder.value, (Summary) appArticleHolder.value);
		page.setListener(listener);

		// show page...
		UiFactory.getCurrent().draw(page);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}
	
}

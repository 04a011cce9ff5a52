/*
 * Shows the account administration panel for one account. load starts two language-cache loads
 * into SettableHolders under one RootLoader and attaches an AdminLoadCallback that builds the page
 * once the root is done. The constructor takes the panel as its view, installs an
 * AdminPageForwarder so panel events reach this page's listener, then calls resolve and
 * updateAccount in that order. The listener may be set after construction, because the forwarder
 * reads it at event time.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.gear.ware.article.Version2;

public class AdminPage extends ViewProvider {

	AccountEventHandler listener;
	
	public AdminPage(Session context, Account user, Link userInfo,Summary webArticle, Summary appArticle) {
		// The view comes from DelegatingView.DEFAULT for AccountUpdateComponent.type and is cast,
		// so the resolved view must be an AccountUpdateComponent.
		this((AccountUpdateComponent) DelegatingView.DEFAULT.resolve(AccountUpdateComponent.type), context, user, userInfo, webArticle, appArticle);
	}

	public AdminPage(AccountUpdateComponent view, Session context, Account user, Link userInfo, Summary webArticle, Summary appArticle) {
		super(view);
		
		// set up the page...
		view.setHandler(new AdminPageForwarder(this));
		// The handler and session are set before updateAccount, so the panel has its forwarder and
		// session before the account data arrives.
		getPanel().resolve(context);
		getPanel().updateAccount(user, userInfo, webArticle, appArticle);
	}
	
	public static void load(final AccountEventHandler listener, final Session context, final Account user, final Link userInfo) {
		// dialog...
		final TextBlock loadingText = Alerts.createText((CharSequence) Messages.translate("loading[i18n]: loading"));
		
		// make holders for loaded data...
		final SettableHolder webArticle = new SettableHolder();
		final SettableHolder appArticle = new SettableHolder();

		// load article from backend...
		RootLoader root = RootLoader.create();
		// The web summary comes from the Version2.earlier cache and the app summary from
		// Version2.later, both keyed by user.getUser(); each fills its own holder through a
		// tracker of the same root.
		context.getManager().getFriends().getLanguageCache(Version2.earlier).loadHelper(root.createTracker(webArticle), user.getUser());
		context.getManager().getFriends().getLanguageCache(Version2.later).loadHelper(root.createTracker(appArticle), user.getUser());
		// The done callback is attached after both trackers exist and holds both holders, so it
		// can read their values when the root finishes.
		root.attachDoneCallback(new AdminLoadCallback(loadingText, context, user, userInfo, webArticle, appArticle, listener));
	}

	public AccountUpdateComponent getPanel() {
		return (AccountUpdateComponent) super.getPainter();
	}

	public AdminPage setListener(AccountEventHandler listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Returns the same painter as super.getPainter, typed through getPanel's cast.
	 */
	@Override
	public Painter getPainter() {
		return getPanel();
	}

}

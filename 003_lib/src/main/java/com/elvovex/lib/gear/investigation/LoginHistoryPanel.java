/*
 * Lays out a login investigation view with three sections: a "Last Logins" scroll strip, and a
 * trailing column holding "Matching IDs" and "Matching IPs" strips. load() clears all three
 * strips, puts each strip's loading model in place, and starts a login-range query for the user.
 * LoginQueryCallback then replaces the last-logins strip, and LoginListBuilder later replaces the
 * two matching strips. setSession must run before load(), because load() and the callbacks
 * dereference session. The listener receives the user IDs of account buttons clicked in the
 * matching lists.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class LoginHistoryPanel extends LoginPanelBase {

	private final FlexLayout sections;
	
	Session session;
	
	/**
	 * Package-visible so that LoginQueryCallback and LoginListBuilder can clear and refill it.
	 */
	final WeightedLinearLayout lastLogins;
	/**
	 * Placeholder shown while the first query runs; load() adds it, and the callbacks remove it
	 * with removeAllChildren.
	 */
	private final TextBox lastLoginsModel;
	/**
	 * Shown only by LoginQueryCallback, when the user has no login records at all.
	 */
	final TextLabel lastLoginsEmptyLabel;
	
	final WeightedLinearLayout matchingIps;
	private final TextBox matchingIpsModel;
	final TextLabel matchingIpsEmptyLabel;

	final WeightedLinearLayout matchingIds;	
	private final TextBox matchingIdsModel;
	final TextLabel matchingIdsEmptyLabel;
	
	AccountListener listener;
	
	public LoginHistoryPanel() {
		this(Environment.DEFAULT);
	}
	
	public LoginHistoryPanel(ViewCache viewCache) {
		super(viewCache);
		
		sections = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

		// last logins
		lastLogins = UiFactory.newVerticalStripSized(64);
		lastLoginsModel = new TextBox(getContext().getSerializer());
		lastLoginsEmptyLabel = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a"));
		sections.addChild((Component)new com.elvovex.lib.scroll.TextBox(getContext().getLocale(), Messages.translate("LastLogins[i18n]: Last Logins"), new ScrollView(getContext().getGestureDetector(), lastLogins)), true);
		
		// matching devices
		matchingIps = UiFactory.newVerticalStripSized(64);
		matchingIpsModel = new TextBox(getContext().getSerializer());
		matchingIpsEmptyLabel = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a"));
		matchingIds = UiFactory.newVerticalStripSized(64);
		matchingIdsModel = new TextBox(getContext().getSerializer());
		matchingIdsEmptyLabel = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a"));
		// The two matching strips share one trailing column, IDs above IPs, next to the
		// last-logins section.
		sections.addTrailingChild(UiFactory.newSpannedColumn("--", new com.elvovex.lib.scroll.TextBox(getContext().getLocale(), Messages.translate("Matching IDs (same device)"), new ScrollView(getContext().getGestureDetector(), matchingIds)), 
			new com.elvovex.lib.scroll.TextBox(getContext().getLocale(), Messages.translate("Matching IPs (similar network)"), new ScrollView(getContext().getGestureDetector(), matchingIps))), true);
	}
	
	@Override
	public Component getView() {
		return sections;
	}

	@Override
	public void setListener(AccountListener listener) {
		this.listener = listener;
	}

	@Override
	public void setSession(Session session) {
		this.session = session;
	}
	
	@Override
	public void load(UserId userId) {
		// remove all extra children
		lastLogins.removeAllChildren();
		matchingIds.removeAllChildren();
		matchingIps.removeAllChildren();

		// start loading
		lastLogins.addWeighted(lastLoginsModel);
		matchingIds.addWeighted(matchingIdsModel);
		matchingIps.addWeighted(matchingIpsModel);
		
		// The bounds 0 and Long.MAX_VALUE ask for the full range. The result reaches
		// LoginQueryCallback.onSucceed, which also receives userId so that later stages can tell
		// the user's own logins from others'.
		session.getManager().getHost().getTeamRange(new LoginQueryCallback(this, userId), 0, Long.MAX_VALUE, userId);
	}

}

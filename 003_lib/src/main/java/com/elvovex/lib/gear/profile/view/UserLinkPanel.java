/*
 * Wraps a resolved UserLinkPanelBase that shows an account alias as a clickable link. Clicks
 * travel from the implementation through UserLinkPanelListener to the handler here, which receives
 * the account last set with setTeam. createUserLink builds a hidden horizontal strip, optionally
 * with a postfix label, and asks the user manager for the member; UserLinkLoader adds the link and
 * shows the strip once the account arrives.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

public class UserLinkPanel extends DelegatingView {

	/**
	 * Shared by every panel built with create; opens the profile window of the clicked account's
	 * user.
	 */
	public static final UserLinkHandler DEFAULT_HANDLER = new UserLinkDefaultHandler();

	UserLinkHandler handler;
	
	/**
	 * UserLinkPanelListener reads this on each click, so it should always match the account shown.
	 */
	Account team;
	
	public UserLinkPanel() {
		this((UserLinkPanelBase) DelegatingView.DEFAULT.resolve(UserLinkPanelBase.FACTORY));
	}

	public UserLinkPanel(boolean compact) {
		this((UserLinkPanelBase) DelegatingView.DEFAULT.resolve(UserLinkPanelBase.FACTORY), compact);
	}

	public UserLinkPanel(UserLinkPanelBase panel) {
		this(panel, false);
	}
	
	public UserLinkPanel(UserLinkPanelBase panel, boolean compact) {
		super(panel);
		
		// setCompact must run before setListener, because UserLinkPanelImpl creates its button in
		// setCompact and setListener attaches the click listener to that button.
		getPanel().setCompact(compact);
		panel.setListener(new UserLinkPanelListener(this));
	}
	
	public UserLinkPanelBase getPanel() {
		return (UserLinkPanelBase) super.getContext();
	}

	public static UserLinkPanel create(Account team) {
		UserLinkPanel link = new UserLinkPanel();
		link.setTeam(team);
		link.setHandler(DEFAULT_HANDLER);
		return link;
	}

	public static Component createUserLink(Session session, UserId id) {
		return createUserLink(session.getManager().getHost(), id);
	}

	public static Component createUserLink(UserManager manager, UserId id) {
		return createUserLink(manager, id, null);
	}

	public static Component createUserLink(UserManager manager, UserId id, String postfix) {
		return createUserLink(manager, id, postfix, false);
	}
	
	public static Component createUserLink(UserManager manager, UserId id, String postfix, boolean allowRedistribution) {
		WeightedLinearLayout layout = UiFactory.newHorizontalStripSized(2);
		// A null postfix adds no label; otherwise the label sits before the link, and it is
		// editable only when allowRedistribution is set.
		if (postfix != null) {
			if (allowRedistribution) {
				layout.addWeighted(UiFactory.newFrameMedium(new EditableTextValue(postfix)));
			} else {
				layout.addWeighted(UiFactory.newFrameMedium(new TextValue(postfix)));
			}
		}
		// Stays hidden until the loader succeeds; if the lookup fails, the strip is never shown.
		layout.setVisibility(Visibility.INVISIBLE_GONE);
		
		// load async
		UserLinkLoader child = new UserLinkLoader(allowRedistribution, layout); 
		manager.getMember(child, id);
		
		return layout;
	}
	
	public UserLinkPanel setHandler(UserLinkHandler handler) {
		this.handler = handler;
		return this;
	}
	
	public void setTeam(Account team) {
		setTeam(team, null);
	}

	public void setTeam(Account team, Permissions permissions) {
		this.team = team;
		getPanel().setTeam(team, permissions);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}
		
}

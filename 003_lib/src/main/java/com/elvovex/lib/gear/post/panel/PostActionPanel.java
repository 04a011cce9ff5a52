package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;

/**
 * Page view: shows the page's title as a text line whose links open in the game (LinkOpener).
 */
public class PostActionPanel extends PageBase {

	final WeightedLinearLayout panel;

	PageViewListener listener;
	UserManager users;
	PageInfo page;
	boolean readOnly;
	Account owner;
	Permissions permissions;
	Account member;

	public PostActionPanel(ViewCache cache) {
		super(cache);
		panel = UiFactory.newVerticalStripSized(1);
	}

	@Override
	public Component getView() {
		return panel;
	}

	@Override
	public void setListener(PageViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void setPage(PageInfo page, boolean read, Account owner, Permissions p, Account member, boolean sendevents, boolean own, boolean show) {
		this.page = page;
		this.readOnly = read;
		this.owner = owner;
		this.permissions = p;
		this.member = member;

		panel.removeAllChildren();
		if (page != null) {
			panel.addChild(new Button(getContext().getSensors(), page.getTitle(), new LinkOpener(this)));
		}
	}

	@Override
	public void setVisible(boolean visible) {
		panel.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	@Override
	public void setStyle(UserManager users) {
		this.users = users;
	}

}

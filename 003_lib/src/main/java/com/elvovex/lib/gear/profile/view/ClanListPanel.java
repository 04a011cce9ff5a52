/*
 * Clan panel that, for a clan member, stacks a group menu above a scrollable wall of that clan's
 * posts. resolve stores the session and setMember rebuilds the layout from it, so resolve must run
 * first. Actions from the group menu reach the listener set through setCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.post.panel.PostPanel;
import com.elvovex.lib.gear.post.panel.WallController;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public class ClanListPanel extends ClanPanelBase {

	/**
	 * Holds at most the two children setMember adds, since each call clears it first.
	 */
	private final FlexLayout variantList = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
	private Session group;
	ClanPanelListener callback;
	
	public ClanListPanel() {
		super(Environment.DEFAULT);
	}
	
	@Override
	public void setCallback(ClanPanelListener callback) {
		this.callback = callback;
	}
	
	@Override
	public Component getView() {
		return variantList;
	}

	@Override
	public void resolve(Session group) {
		this.group = group;
	}
	
	@Override
	public void setMember(UserId member) {
		// Cleared on every call, so a null or non-clan member leaves the panel empty.
		variantList.removeAllChildren();
		
		// The manager's host must exist as well, because it supplies the member's post cache for
		// the wall below.
		if ((member != null) && (member.getType() == UserType.CLAN) && (group.getManager() != null) && (group.getManager().getHost() != null)) {
			GroupPanel clanPanel = new GroupPanel((ClanView)resolve(ClanView.FACTORY), group, member);
			clanPanel.setCallback(new ClanListCallback(this));
			variantList.addTrailingChild(clanPanel, true, false);
			
			WallController clanWall = new WallController((PostPanel)resolve(PostPanel.FACTORY), group.getManager().getHost().getCache(member));
			clanWall.adjustRefresh();
			variantList.addChild(new ScrollView(getContext().getGestureDetector(), clanWall), true);
		}
	}
}

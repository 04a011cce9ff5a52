package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Members panel of a clan: the roster (selecting a member opens the profile), the candidates
 * (pending users; selecting one opens the profile) and the export of the members to CSV.
 * Written from its callers (MemberPanelProvider, ExportAction, GroupMemberListener,
 * MemberDismissListener), with the toolkit classes of its siblings (ProfilePage, ClanMembershipPanel).
 */
public class ClanMainPanel extends MemberPanelBase {

	Session account;
	UserId clan;

	private final FlexLayout contents;
	private final RosterWrapper roster;
	private final UserListView candidates;

	public ClanMainPanel() {
		this(Environment.DEFAULT);
	}

	public ClanMainPanel(ViewCache cache) {
		super(cache);

		this.contents = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

		// roster: selecting a member opens its profile
		this.roster = new RosterWrapper((UserRoster)resolve(UserRoster.FACTORY));
		this.roster.setListener(new MemberDismissListener(this));
		this.roster.setEnabled(true);
		this.contents.addChild(new FramedPanel(getContext().getColorScheme(), this.roster), true);

		// candidates and export
		this.candidates = new UserListView((UserListPresenterBase)resolve(UserListPresenterBase.descriptor));
		this.candidates.setListener(new GroupMemberListener(this));
		Handle exportButton = new Handle(getContext().getHandleView(), Messages.translate("Export[i18n]: Export") + "...");
		exportButton.setListener(new ExportAction(this));
		WeightedLinearLayout side = UiFactory.newVerticalStripSized(2);
		side.addWeighted(new TextBox(getContext().getLocale(), Messages.translate("Candidates[i18n]: Candidates"), new ScrollView(getContext().getGestureDetector(), this.candidates)));
		side.addChild(UiFactory.newSplitLeft(UiFactory.newRelativeWidth(exportButton, 140), 8));
		this.contents.addTrailingChild(new FramedPanel(getContext().getColorScheme(), side), true);
	}

	@Override
	public Component getView() {
		return this.contents;
	}

	@Override
	public void resolve(Session user) {
		this.account = user;
		this.roster.setClan(user);
		this.candidates.setGroup(user);
	}

	@Override
	public void setMember(UserId member) {
		this.clan = member;
		this.roster.setCurrentUser(member);
		this.candidates.setUser(member);
	}

}

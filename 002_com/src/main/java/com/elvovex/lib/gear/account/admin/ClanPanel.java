/*
 * Builds the clan administration layout: a scrolling member list beside a column holding the
 * framed clan summary, a spacer, a candidate-requests section and a filler. setContext and
 * setSelection fan out to the member list, the request list and the summary. The context and user
 * fields are kept for the two listeners, which open profiles with them when a member or a request
 * is picked.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Widgets;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.scene.element.group.layout.Box;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.core.ui.scene.style.Visibility;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Administrates clan object.
 * 
 */
public class ClanPanel extends ClanPanelBase {

	/**
	 * Package-private so that ClanRoleListener and ClanRequestListener can read the session and
	 * the selection at click time.
	 */
	Session context;

	UserId user;

	private Box layout = Widgets.horizontalBox(3);
	private MemberList memberList;
	private RequestList requestList;
	private Component requestsSection;
	private Component placeholder;
	private ClanSummary clanSummary;

	public ClanPanel() {
		super(Environment.DEFAULT);
		
		// member list
		memberList = new MemberList((MemberListBase) createChild(MemberListBase.FACTORY));
		memberList.setListener(new ClanRoleListener(this));
		layout.addChild(new ScrollBar(getContext().scrollStyle(), memberList));

		// clan summary
		clanSummary = new ClanSummary((ClanSummaryBase) createChild(ClanSummaryBase.FACTORY));
		
		// clan request list
		requestList = new RequestList((UserModule) createChild(UserModule.MODEL_FACTORY));
		requestList.setListener(new ClanRequestListener(this));
		requestsSection = new TextBox(Messages.translate("CandidateRequests[i18n]: Candidate Requests"), new ScrollBar(getContext().scrollStyle(), requestList));
		placeholder = Widgets.filler();

		// add panels
		layout.addChild(Widgets.column("..--", 
			        new FramedPanel(getContext().borderStyle(), clanSummary), 
			        Widgets.spacer(10), 
			        requestsSection,
					placeholder));		
	}

	// implementation of the panel
	
  @Override
  public Component getView() {
    return layout;
  }
  
	@Override
	public void setContext(Session context) {
		this.context = context;
		this.memberList.setContext(context);
		this.requestList.setContext(context);
		this.clanSummary.setContext(context);
	}

	@Override
	public void setSelection(UserId selection) {
		this.user = selection;
		if (selection != null) {
			memberList.setSelection(selection);
			requestList.setSelection(selection);
			// Only a clan selection shows the requests section; otherwise the filler takes that
			// slot, so exactly one of the two is visible.
			if (selection.getType() == UserType.CLAN) {
				requestsSection.setVisibility(Visibility.VISIBLE);
				placeholder.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				requestsSection.setVisibility(Visibility.INVISIBLE_GONE);
				placeholder.setVisibility(Visibility.VISIBLE);
			}
			clanSummary.setSelection(selection);
		} else {
			memberList.setSelection((UserId) null);
			requestList.setSelection((UserId) null);
			clanSummary.setSelection((UserId) null);
		}
	}
}

/*
 * Controller for the member detail area. A vertical box holds a hint text and a strip with a user
 * info panel, a name label, title and role labels, and an edit button. addMember records the
 * selected member, fills the title and role labels, then clears the details and shows the hint.
 * setClan fills in the profile details and swaps the hint for the detail strip. Edits from the
 * admin dialog and profile events from the info panel both go to the single RosterListener set
 * through setListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * A panel for viewing and editing the group information of a member.
 */
public class MemberEditPanel extends RosterController {

	/**
	 * This is the root view returned by getView; as a MemberEditRefresher it re-runs setClan with
	 * the stored details on every mouse event.
	 */
	private final WeightedLinearLayout toolbar = new MemberEditRefresher(this, 2);
	/**
	 * Shown while no details are set; the hint and the layout strip are toggled so that only one
	 * of them is visible.
	 */
	private final TextBox hint = new TextBox(getContext().getSerializer());
	private final WeightedLinearLayout layout;
	private final UserInfoPanel memberView;
	private final TextValue nameLabel, titleLabel;
	private final EditableTextValue roleLabel;
	private final MenuButton roleField;
	private final AlignedPanel roleBlock;

	// member details
	TeamMember selectedMember;
	/**
	 * Package-visible so that MemberEditRefresher can pass these values back into setClan.
	 */
	Account memberDetails;
	/**
	 * Together with memberName, caches the group and alias returned by the last profile; they are
	 * compared by reference, so a change is noticed even when the same profile object is passed
	 * again.
	 */
	private ProxyPict memberKey;
	private String memberName;
	Permissions memberGroup;
	UserId user;

	// listener
	RosterListener listener;
	
	public MemberEditPanel() {
		this(Environment.DEFAULT);
	}
	
	public MemberEditPanel(ViewCache env) {
		super(env);
		
		// our hint when nothing is selected
		toolbar.addChild(hint);
		
		// our content panel for our list
		layout = UiFactory.newVerticalStripSized(2);
		toolbar.addChild(layout);
		
		// member info and labels
		memberView = new UserInfoPanel((ProfilePresenter) resolve(ProfilePresenter.FACTORY));
		memberView.setListener(new MemberEditListener(this));
		nameLabel = new TextValue(getContext().getTicker());
		titleLabel = new TextValue(getContext().getTicker());
		roleLabel = new EditableTextValue(getContext().getVibrator());
		// The edit button opens MemberAdminDialog; it sits inside roleBlock so that setEnabled can
		// hide the whole cell.
		roleField = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
		roleField.setAction(new MemberAdminDialog(this));
		roleBlock = UiFactory.newCell(roleField);
	
		layout.addChild(
			UiFactory.newSpannedRow("....-..", 
					UiFactory.newCellMiddleLeft(memberView),
					UiFactory.newCanvasWidth(5),
					UiFactory.newCellMiddleLeft(nameLabel),
					UiFactory.newCanvasWidth(8),
					UiFactory.newCellMiddleRight(
							UiFactory.newSpannedColumn("-.-",
									UiFactory.newCanvas(),
									UiFactory.newLabel(titleLabel),
									UiFactory.newCellTopRight(
											UiFactory.newFrameMedium(
													UiFactory.newLabel(roleLabel))))),
					UiFactory.newCanvasWidth(8),
					UiFactory.newCellMiddleRight(roleBlock)));
		
		layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
	}
	
	@Override
	public Component getView() {
		return toolbar;
	}
	
	@Override
	public void setListener(RosterListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void addMember(TeamMember member, boolean fellow) {
		// This is an identity check: passing the same member again does nothing, so labels and
		// visibility are not reset. Passing null while a member is selected clears the selection.
		if (member != selectedMember) {
			// set new
			selectedMember = member;
			
			// update details
			if (member != null) {
				// With a moniker, the title shows it and the role label shows the kind unless it
				// is GUEST. Without one, a non-GUEST kind goes in the title and the role label is
				// empty. A GUEST with no moniker leaves both empty, and a null member leaves the
				// labels as they were.
				if (member.getMoniker() != null) {
					titleLabel.setText(member.getMoniker());
					roleLabel.setText(member.getKind() != Role.GUEST ? member.getKind().toString() : null);
				} else if (member.getKind() != Role.GUEST) {
					titleLabel.setText(member.getKind().toString());
					roleLabel.setText((CharSequence) null);
				} else {
					titleLabel.setText((CharSequence) null);
					roleLabel.setText((CharSequence) null);
				}
			}
			// The edit button is visible only when fellow is true.
			roleField.setVisibility(fellow ? Visibility.VISIBLE : Visibility.INVISIBLE);
			
			// clear and set
			refresh();

			// show hint
			hint.setVisibility(Visibility.VISIBLE);
			// The detail strip stays hidden until setClan next runs with changed details.
			layout.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	@Override
	public void reset() {
		// Only the selection is forgotten; labels, details and visibility stay as they are, and
		// the next addMember with a non-null member counts as new.
		selectedMember = null;
	}
	
	@Override
	public Account getClan() {
		return memberDetails;
	}
	
	@Override
	public void setClan(Account profile, Permissions group, UserId user) {
		// check if new
		if ((profile != this.memberDetails) || (user != this.user) || ((profile != null) && ((memberKey != profile.getGroup()) || (memberName != profile.getAlias())))) {
			// set new details
			this.memberDetails = profile;
			// The details are re-applied only if the profile or user reference changed, or if the
			// profile now returns a different group or alias reference. So MemberEditRefresher,
			// which passes the stored values back, causes an update only when that profile's group
			// or alias changed.
			this.memberKey = profile != null ? profile.getGroup() : null;
			this.memberName = profile != null ? profile.getAlias() : null;
			this.memberGroup = group;
			this.user = user;
			
			// forward details
			memberView.setProfile(profile, group);
			memberView.setUser(user);
			// Uses the stored alias, which is null when no profile is given.
			nameLabel.setText(memberName);
			
			// show details
			hint.setVisibility(Visibility.INVISIBLE_GONE);
			// Details become visible only here, and only when something changed.
			layout.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
	public void refresh() {
		// clear up
		memberDetails = null;
		// memberDetails and user become null, so a later refresher call passing nulls counts as
		// unchanged and the hint stays shown.
		memberGroup = null;
		user = null;
		
		// forward
		memberView.clear();
		memberView.setUser((UserId) null);
		nameLabel.setText((CharSequence) null);
		
		// check state
		if (selectedMember != null) {
			// show hint
			hint.setVisibility(Visibility.VISIBLE);
			// With a member selected, the hint replaces the details; with none selected,
			// visibility is left as it is.
			layout.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setCallback(UserManager group) {
		memberView.setSession(group);
	}

	@Override
	public void setEnabled(boolean visible) {
		// This hides the whole cell, while addMember's fellow flag toggles the button inside it;
		// both must allow it for the button to show.
		roleBlock.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

}

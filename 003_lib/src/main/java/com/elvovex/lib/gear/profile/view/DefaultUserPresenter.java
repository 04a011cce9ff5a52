/*
 * Drives one row of the user list. A header text box shows until account data is set, and then an
 * action bar with the profile panel, name and edit button replaces it. The list's refresh task
 * calls setUser and then either setInfo or clearInfo on every pass. The root box also re-calls
 * setInfo with the stored values on each update, so a new icon or alias reference on the held
 * Account is picked up. The edit button and the profile panel both report through the decision
 * listener that the owning row view sets.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Presenter for one user row: shows a header until an Account arrives, then swaps in the action bar
 * with icon, name and edit button.
 */
public class DefaultUserPresenter extends UserPresenter {

	/**
	 * Root component; its mouse handler re-runs setInfo each pass so icon or title changes in the
	 * current Account are picked up.
	 */
	private WeightedLinearLayout refreshTimer = new UserRefreshTimer(this, 2);
	
	/**
	 * Shown while no account info is set. It is toggled against actionBar so that only one of the
	 * two is visible.
	 */
	private TextBox headerView;
	
	private WeightedLinearLayout actionBar;
		
	private UserInfoPanel userRow;
	private TextValue nameField;
	private MenuButton editor;
	
	/**
	 * Package-visible so the dialog listener can read the pair at the moment an answer arrives.
	 */
	UserPairInfo selectedUser;
	/**
	 * This field and selectedInfoKind are read back by UserRefreshTimer on every update to re-run
	 * setInfo.
	 */
	Account selectedInfo;
	private ProxyPict selectedGroup;
	private String selectedName;
	Permissions selectedInfoKind;
	
	/**
	 * Set by the owning row view. It receives accept and reject decisions from the dialog and
	 * profile clicks from the panel.
	 */
	UserDecisionHandler listener;
	
	public DefaultUserPresenter() {
		this(Environment.DEFAULT);
	}
	
	public DefaultUserPresenter(ViewCache cache) {
		super(cache);
				
		headerView = new TextBox(getContext().getSerializer());
		refreshTimer.addChild(headerView);
		
		actionBar = UiFactory.newVerticalStripSized(2);
		refreshTimer.addChild(actionBar);
		
		// Clicks on the profile panel are forwarded as onRemove calls on the decision listener.
		userRow = new UserInfoPanel((ProfilePresenter)resolve(ProfilePresenter.FACTORY));
		userRow.setListener(new UserActionForwarder(this));
				
		nameField = new TextValue(getContext().getTicker());

		this.editor = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
		// The edit button opens the accept or reject dialog.
		this.editor.setAction(new AcceptDialogAction(this));

		this.actionBar.addChild(UiFactory.newPadded(Orientation.HORIZONTAL, 
			0x18FFFFFF, 
			0xFFFFFF, 
			UiFactory.newSpannedRow("...-.", 
					UiFactory.newCellMiddleLeft(this.userRow), 
					UiFactory.newCanvasWidth(5), 
					UiFactory.newCellMiddleLeft(this.nameField), 
					UiFactory.newCanvas(), 
					UiFactory.newCellMiddleRight(this.editor))));
		
		this.actionBar.addChild(UiFactory.newCanvasHeight(2));
		
	}
	
	@Override
	public Component getView() {
		return refreshTimer;
	}

	@Override
	public void setListener(UserDecisionHandler listener) {
		this.listener = listener;
	}
	
	@Override
	public void setUser(UserPairInfo pair, boolean visible) {
		// References are compared, so rebinding the same pair object leaves the row and the editor
		// visibility untouched. Because clearUser nulls the field, the next call always rebinds.
		if (pair != this.selectedUser) {
			
			this.selectedUser = pair;
			
			//reset UI
			this.editor.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			// The previous pair's account info no longer applies, so it is dropped before the new
			// pair's info arrives.
			clearInfo();
			
			//show header
			headerView.setVisibility(Visibility.VISIBLE);
			actionBar.setVisibility(Visibility.INVISIBLE_GONE);
			
		}
	}

	@Override
	public void clearUser() {
		this.selectedUser = null;
	}
	
	@Override
	public void setInfo(Account info, Permissions kind) {
		// Refreshes when the Account object changes, or when the same Account now returns a
		// different icon or title reference; references are compared, not string contents.
		if (info != this.selectedInfo || info != null && (this.selectedGroup != info.getGroup() || this.selectedName != info.getAlias())) {
		
			this.selectedInfo = info;
			// Storing the current getGroup and getAlias references lets the next update detect a
			// change. For example, if the same Account returns a new alias object, selectedName no
			// longer matches and the row redraws.
			this.selectedGroup = info != null ? info.getGroup() : null;
			this.selectedName = info != null ? info.getAlias() : null;
			this.selectedInfoKind = kind;
			
			userRow.setProfile(info, kind);
			
			//change UI
			nameField.setText(this.selectedName);
			
			//flip header
			headerView.setVisibility(Visibility.INVISIBLE_GONE);
			actionBar.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
	public void clearInfo() {

		this.selectedInfo = null;
		this.selectedInfoKind = null;
		
		userRow.clear();
		
		nameField.setText((CharSequence)null);

		// Flips back to the header only while a pair is bound. After clearUser it leaves
		// visibility as it is, which is the order the list uses when pooling: clear first, then
		// clearInfo.
		if (this.selectedUser != null) {
			headerView.setVisibility(Visibility.VISIBLE);
			actionBar.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
	}
	
	@Override
	public void setGroup(UserManager group) {
		userRow.setSession(group);
	}
	
}

/*
 * Handles the admin dialog's buttons: either button closes the dialog, and only Apply (item 0)
 * reports a change through the edit panel's RosterListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.keys.Role;

class MemberAdminDialogListener implements OptionMenuListener {

	final MemberAdminDialog owner;
	final OptionMenu dialog;
	final Dropdown roleList;
	final SingleLineEdit titleField;

	MemberAdminDialogListener(MemberAdminDialog owner, OptionMenu dialog, Dropdown roleList, SingleLineEdit titleField) {
		this.owner = owner;
		this.dialog = dialog;
		this.roleList = roleList;
		this.titleField = titleField;
	}

	@Override
	public void onSelect(int item) {
		if (item == 0) {
			// close the menu
			dialog.close();
			
			// get role
			Role role;
			// Maps the dropdown index to a role: a negative index keeps the member's current kind,
			// 0 means removal (a null role), and index i picks Role.all()[i - 1]. For example,
			// index 2 picks the second role.
			if (roleList.getSelectedIndex() < 0) {
				// none selected
				role = owner.owner.selectedMember.getKind();
			} else if (roleList.getSelectedIndex() == 0) {
				// remove role
				role = null;
			} else {
				// selected
				role = Role.all()[roleList.getSelectedIndex() - 1];
			}
			
			// get title
			String hint = titleField.getText2();
			
			// apply
			owner.owner.listener.onUserChange(owner.owner.selectedMember.getUser(), role, hint);
			
		} else {
			// close
			dialog.close();
		}
	}

	@Override
	public void onAction() {
		// ignore
	}

}

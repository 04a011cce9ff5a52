/*
 * Builds and shows the member admin dialog; MemberEditPanel attaches it to its edit button. The
 * content is a vertical strip with a prompt, a role dropdown, a permissions view and a title
 * field. It is wrapped in an option menu with Apply and Cancel. The dropdown and title field are
 * handed to a MemberAdminDialogListener, which applies the choice. The panel's selectedMember is
 * read while the dialog is built, so a member must be selected before perform runs.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.account.admin.PermissionsViewBase;

/**
 * Shows an admin dialog box.
 */
class MemberAdminDialog implements Action3 {

	final MemberEditPanel owner;

	MemberAdminDialog(MemberEditPanel panel) {
		this.owner = panel;
	}

	@Override
	public void perform() {
		// build dialog content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
		
		content.addChild(UiFactory.newCanvasHeight(6));
		
		content.addChild(
			UiFactory.newSplitLeft(
				new TextValue(owner.getContext().getTicker(), Messages.translate("UpdateTheMembersRoleETC[i18n]: Update the member's role.")), 
				8));
		content.addChild(UiFactory.newCanvasHeight(8));
		// The capacity is one entry per role plus the removal entry; with 3 roles the list holds 4
		// entries.
		Dropdown roles = new Dropdown(owner.getContext().getCursorHandler(), 1 + Role.all().length); 
		roles.setLabel(Messages.translate("Select[i18n]: Select") + "...");
		// Removal must stay at index 0, because the listener treats 0 as a null role and maps
		// index i above 0 to Role.all()[i - 1].
		roles.add(Messages.translate("RemoveFromGroup[i18n]: Remove from Group"));
		for (int i = 0; i < Role.all().length; i++) {
			roles.add(Messages.translateFormat("ChangeRoleToX[i18n]: Change Role to: {0}", Role.all()[i].toString()));
		}
		content.addChild(UiFactory.newSplitLeft(
			UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(owner.getContext().getTicker(), Messages.translate("Change[i18n]: Change") + ":"))),
				UiFactory.newRelativeWidth(roles, 300)
			}), 
			8));
		
		// add permissions view of group
		content.addChild(
			UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newCanvas(),
				UiFactory.newFrameMedium(UiFactory.newScaledBorder(new PermissionsView((PermissionsViewBase) owner.resolve(PermissionsViewBase.FACTORY)), 294))
			}));

		// get title
		SingleLineEdit titleEdit = new SingleLineEdit(owner.getContext().getEncoder(), 16);
		titleEdit.setPlaceholder(Messages.translate("OptionalEnterTitle[i18n]: Optional: Enter Title") + "...");
		// The field is prefilled with the member's current moniker, or left empty when the member
		// has none.
		titleEdit.setText(owner.selectedMember.getMoniker() != null ? owner.selectedMember.getMoniker() : "");
		// A weighted empty canvas takes the leftover height between the permissions view and the
		// title row.
		content.addWeighted(UiFactory.newCanvas());
		content.addChild(
			UiFactory.newSplitLeft(
				UiFactory.newSpannedRow("-.", new Component[] { 
					UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(owner.getContext().getTicker(), Messages.translate("Title[i18n]: Title") + ":"))), 
					UiFactory.newScaledBorder(titleEdit, 300)
				}), 
				8));

		// wrap in dialog
		OptionMenu menu = new OptionMenu(owner.getContext().getFontMetrics(), Messages.translate("MemberAction[i18n]: Member Admin"), new CharSequence[] { Messages.translate("Apply[i18n]: Apply"), Messages.translate("Cancel[i18n]: Cancel") }); //$NON-NLS-0$
		menu.setLabel(UiFactory.newRelativeSized(content, 470, 320));
		// Item 0 is Apply, the index the listener treats as confirming, and it is shown
		// highlighted.
		menu.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
		// The listener receives the live dropdown and edit field, so their values are read when a
		// button is chosen, not at this point.
		menu.setListener(new MemberAdminDialogListener(this, menu, roles, titleEdit));
		
		UiFactory.getCurrent().draw(menu);
	}

}

package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.keys.Role;

/**
 * Explains the permissions of each role, from owner down to guest, followed by the note that role
 * changes take time to take effect. The text is built once, in the constructor.
 */
class PermissionsPage extends PermissionsPageBase {

	private final Button rows;

	PermissionsPage(ViewCache cache) {
		super(cache);

		this.rows = new Button(getContext().getSensors(), RichText.create(4)
				.addText(Messages.translate("Permissions[i18n]: Permissions") + ":")
				.addList(new String[] {
						Role.OWNER.toString() + ": " + Messages.translate("FullPermissions[i18n]: Full Permissions"),
						Role.ADMIN.toString() + ": " + Messages.translate("RolePMEdit[i18n]: Role +/-, Edit"),
						Role.ACTOR.toString() + ": " + Messages.translate("Edit[i18n]: Edit"),
						Role.GUEST.toString() + ": " + Messages.translate("na[i18n]: n/a")
				}, ListType.BULLET)
				.addText(Messages.translate("NoteRoleChanges30MinToEffectETC[i18n]: Please note that role changes can take up to 30 minutes to take effect.")));
	}

	@Override
	public Component getView() {
		return this.rows;
	}

}

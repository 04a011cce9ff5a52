package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

/**
 * Answer to the create question: on "Create" (0) the clan of the entered name is founded with the
 * current user as its owner.
 */
class CreateClanAction2 implements AlertCallback {

	final CreateClanAction owner;
	final String name;

	CreateClanAction2(CreateClanAction owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public void onResult(int result) {
		if (result == 0) {
			TextBlock progress = Alerts.createText(Messages.translate("creating[i18n]: creating") + "...");
			// The user service creates the team of that name and records the current user as its
			// owner.
			owner.owner.group.getManager().getHost().login(new CreateClanTask(this, progress), name, true, owner.owner.group.getManager().getHost().getAccount());
		}
	}

	@Override
	public void onDismiss() {
		// nothing
	}

}

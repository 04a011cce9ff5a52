package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/**
 * Result of founding a clan: the membership panel reloads and shows the new clan.
 */
class CreateClanTask extends ThreadSafeVoidCallback {

	final CreateClanAction2 owner;
	final TextBlock progress;

	CreateClanTask(CreateClanAction2 owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		owner.owner.owner.startRefresh();
		owner.owner.owner.group.getState().setMessage(Messages.translate("ClanCreated[i18n]: Clan Created"));
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}

}

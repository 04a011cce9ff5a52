package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountOwner;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Looks up the owner, attaches it to the settings, then saves them; errors re-enable the first
 * panel item.
 */
class DeleteTask extends ThreadSafeCallback {

	final AccessRule settings;
	final TextBlock progress;
	final BanButtonHandler page;
	
	DeleteTask(BanButtonHandler page, AccessRule settings, TextBlock progress) {
		this.page = page;
		this.settings = settings;
		this.progress = progress;
	}

	/**
	 * The owner must be set before save, since save sends these settings.
	 */
	public void onResult(Account owner) {
		// attach owner to the record (the owner of the account is keyed by the account's user id)
		settings.setTarget(new AccountOwner((Suid) owner.getUser().getValue()));
		
		// now we submit the record...
		page.window.account.getManager().getHost().saveSettings(new DeleteTaskSuccess(this), settings);
	}

	@Override
	public void onFail(Exception e) {
		// show error
		progress.refresh();
		Alerts.showError(e);
		// Item 0 is set back to enabled and highlighted so the action can be retried.
		page.window.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

	@Override
	public void onSucceed(Object value) {
		// The cast assumes the lookup succeeds with an Account.
		onResult((Account)value);	
	}
	
}

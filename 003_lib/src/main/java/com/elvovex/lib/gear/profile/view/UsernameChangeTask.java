/*
 * Carries one username change from the availability check to the record update. The lookup result
 * reaches onSucceed as a Boolean. A taken name or a logged-out host only shows a message.
 * Otherwise the change runs at once when it is free or still within the login period, or after the
 * user confirms the coin cost. changeUsername sets name and alias to the new username on a copy of
 * the account and sends the update with ChangeSuccessHandler.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.product.editor.SpendConfirmDialog;

class UsernameChangeTask extends ThreadSafeCallback {

	final TextBlock progress;
	final Session client;
	final Account account;
	final String username;
	final Task callback;

	UsernameChangeTask(TextBlock progress, Session client, Account account, String username, Task callback) {
		this.progress = progress;
		this.client = client;
		this.account = account;
		this.username = username;
		this.callback = callback;
	}

	// can't be changed when taken up
	public void onCheckResult(Boolean taken) {
		// The check's progress text is refreshed first, whatever the outcome.
		progress.refresh();

		if (taken) {
			Alerts.showMessage(Messages.translate("UsernameAlreadyTakenETC[i18n]: Username is already taken."));
		} else {
			if (client.getManager().getHost().isLoggedIn()) {
				CoinInformation coinInformation = client.getNotifier().getHistory();
				// A change price of zero or less means no payment is needed.
				if (coinInformation.getUsernameChange() <= 0) {
					changeUsername();
				} else {
					// free while still within the login period, else it costs coins
					if ((client.getManager().getHost().getLogon().getDefaultLocation().getTime() >= CalendarTime.now() - coinInformation.getLoginPeriod())) {
						// For example, with now at 10000 and a login period of 3600 the cutoff is
						// 6400, so a default location time of 6400 or later changes the name
						// without the coin dialog.
						changeUsername();
					} else {
						SpendConfirmDialog.open(
								StringUtil.format(Messages.translate("NameAlterCostDetailETC[i18n]: You need to spend coins in order to {TINT:ff11beff}change the username{/TINT}. Please confirm if you would like to continue.")),
								coinInformation.getUsernameChange(), new ChangeConfirmListener(this));
					}
				}
				
			} else {
				Alerts.showMessage(Messages.translate("NotLoggedInETC[i18n]: Not logged in."));
			}
		}
	}
	
	final void changeUsername() {
		// A new progress text for the update; the check's own progress text has already been
		// refreshed.
		TextBlock progress = Alerts.createText(Messages.translate("changing[i18n]: changing") + "...");
		
		Account info = (Account)Account.SERIALIZER.copy(account);
		info.setName(username);
		info.setAlias(username);

		client.getManager().getHost().updateRecord(new ChangeSuccessHandler(this, progress), info);
	}

	@Override
	public void onFail(Exception exception) {
		progress.refresh();
		Alerts.showError(exception);
	}

	@Override
	public void onSucceed(Object value) {
		onCheckResult((Boolean)value);
	}

}

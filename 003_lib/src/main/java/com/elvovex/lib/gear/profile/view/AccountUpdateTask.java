/*
 * First callback of the save chain. When the account record is saved, it saves the link and hands
 * control to AccountUpdateChain. It also holds the finishUpdate and failUpdate endings that the
 * later callbacks call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.Link;

class AccountUpdateTask extends ThreadSafeVoidCallback {

	/**
	 * Edited link copy, saved only after the account update succeeds.
	 */
	final Link account;
	final TextBlock progress;
	final AccountUpdateListener listener;

	AccountUpdateTask(AccountUpdateListener listener, Link account, TextBlock progress) {
		this.listener = listener;
		this.account = account;
		this.progress = progress;
	}
	
	
	// ThreadSafeVoidCallback

	@Override
	public void onSucceed() {
		listener.page.context.getManager().getHost().updateLink(new AccountUpdateChain(this), account);
	}
	
	@Override
	public void onFail(Exception e) {
		// fail...
		failUpdate(e);
	}
	
	/**
	 * Success ending: closes the progress block, posts the translated message, notifies the
	 * panel's listener and closes the tabs, in that order.
	 */
	final void finishUpdate() {
		// close progress
		progress.refresh();
		
		listener.page.context.getState().setMessage(Messages.translate("AccountUpdated[i18n]: Account Updated"));

		// refresh & close
		listener.page.listener.onDone();
		listener.page.tabs.close();
	}
	
	/**
	 * Failure ending shared by every step of the chain; it closes the progress block and shows the
	 * error but leaves the tabs open.
	 */
	final void failUpdate(Exception e) {
		// close progress
		progress.refresh();
		
		// error irrecoverable
		Alerts.showError(e);
	}
	
}

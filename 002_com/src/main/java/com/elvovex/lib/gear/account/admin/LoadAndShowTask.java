/*
 * Completion handler for the batch started by GearLoader.load. Either way the batch ends, it first
 * closes the progress text; on success it opens the editor with the two loaded access objects, on
 * failure it shows the error.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.translation.TranslatorAccess;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.store.gui.Ui;
import com.elvovex.lib.ui.control.TextField;

final class LoadAndShowTask extends ThreadSafeCompletion {
  final TextField progress;
	final DaemonSession session;
	final ObjectId user;
	final Account account;
	final AccountProfile options;
	final SettableHolder nameResult ;
	final SettableHolder iconResult;
	final ProfileListener listener;
	
	LoadAndShowTask(TextField progress, DaemonSession session, ObjectId user, Account account, AccountProfile options, SettableHolder nameResult, SettableHolder iconResult, ProfileListener listener) {
		this.progress = progress;
		this.session = session;
		this.user = user;
		this.account = account;
		this.options = options;
		this.nameResult = nameResult;
		this.iconResult = iconResult;
		this.listener = listener;
	}

	@Override
	public void onProgress(float value) {
	}

	@Override
	public void onDone() {
	  progress.close();
	  // nameResult holds the app translation access and iconResult the web one; they become the
	  // portrait and thumbnail arguments.
	  GearLoader loader = new GearLoader(session, user, account, options, (TranslatorAccess)nameResult.value, (TranslatorAccess)iconResult.value);
	  loader.setListener(listener);
	  // The listener is set before show, so actions taken in the shown dialog can reach it.
	  loader.show();
	}

	@Override
	public void onFail(LocalizedException e) {
	  progress.close();
	  Ui.showError(e);
	}
	
}

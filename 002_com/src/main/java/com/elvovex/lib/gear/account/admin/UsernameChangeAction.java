/*
 * Second step of a username change, run when the profile listener invokes the continue action it
 * received. It shows a changing progress field, copies the current account through
 * Account.SERIALIZER, and sets both the name and the alias to the checked username. It then sends
 * the result to updateAccount, and UsernameChangeCallback handles the outcome.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.gear.account.Account;

class UsernameChangeAction extends ThreadSafeTask {

	final UsernameCheckCallback parent;
	
	UsernameChangeAction(UsernameCheckCallback p) {
		parent = p;
	}
	
	@Override
	public void onComplete() {
		// progress field
		final TextField progress = TextField.create(Messages.translate("changingDOT[i18n]: changing..."));
		
		// copy current account
		Account account = (Account)Account.SERIALIZER.copy(parent.parent.panel.session.getServer().getLogin().getAccount());
		
		// set new username and display name
		account.setName(parent.username);
		account.setAlias(parent.username);
		
		// update server
		parent.parent.panel.session.getServer().getLogin().updateAccount(new UsernameChangeCallback(this, progress), account);
	}
}

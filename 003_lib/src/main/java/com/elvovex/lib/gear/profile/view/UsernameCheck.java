/*
 * Entry point for a username change. It shows a checking progress text and asks the host to look
 * the name up, wrapping a UsernameChangeTask in NameTakenCallback so the result drives the rest of
 * the change.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

public final class UsernameCheck {

	public static void checkUsername(Task task, Session client, Account account, String username) {
		TextBlock progress = Alerts.createText(Messages.translate("checking[i18n]: checking") + "...");

		// check for name taken first
		client.getManager().getHost().findByName(
				new NameTakenCallback(new UsernameChangeTask(progress, client, account, username, task)), 
				username);
	}

}

/*
 * Runs when the post input fires its key action. It checks the typed text against the posting
 * rules and, if the text passes, clears the input and hands the text to the panel's listener.
 * Users passing the permission check skip the rules, as does everyone while the panel's firstLoad
 * flag is set. Anyone else must have an enabled account without basic flags, an account at least
 * 30 days old and a text of at least 25 characters. The text must not end in four identical
 * characters, and the user must not have posted in the last hour. Rules run in that order, and
 * only the first failure shows its warning.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.permission.Permissions;

class PostValidator extends KeyActionHandler {

	final WallPostPanel panel;
	final MultiLineEdit textField;
	
	PostValidator(WallPostPanel panel, MultiLineEdit textField) {
		this.panel = panel;
		this.textField = textField;
	}
	
	@Override
	public void onTrigger() {
		String data = textField.getText().toString();
		boolean valid = true;
		
		// you need to be an authorized posting user
		if (!panel.firstLoad && !Permissions.isAllowed(panel.currentState)) {
			// normal user flag/limit check
			CalendarTime latestPost = panel.postList.getDate(panel.currentState.getLogon().getUser());
			int minimumMessageLength = 25;
			if (panel.currentState.getLogon().getStatus().isEnabled() && !panel.currentState.getLogon().getKind().hasBasicFlags()) {
				// common user (not banned/flagged)
				long timeBased = CalendarTime.now();
				// 30*24*60*60*1000l = 2,592,000,000 ms, or 30 days; the long suffix matters
				// because this exceeds the int maximum of 2,147,483,647.
				if (timeBased - panel.currentState.getLogon().getPrimaryLocation().getMillis() < 30*24*60*60*1000l) {
					// fresh account
					valid = false;
					int days = 30;
					Alerts.showDialog(MessageType.WARNING, Messages.translate("FreshAccount[i18n]: Fresh Account"), Messages.translateFormat("MessagingNotPossibleByNewAccountsETC[i18n]: Posting here is not permitted by new users. You can post once your account is {0}+ days old.", days));
				} else if (data.length() < minimumMessageLength) {
					// limit 25 characters
					valid = false;
					int characters = minimumMessageLength;
					Alerts.showDialog(MessageType.WARNING, Messages.translate("ShortMessage[i18n]: Short Message"), Messages.translateFormat("MessageTooShortUseXETC[i18n]: The message is too short. Please write at least {0} characters to be able to post. Note that spamming the board will get you banned!", characters));
				} else if (data.charAt(data.length() - 1) == data.charAt(data.length() - 2) && data.charAt(data.length() - 1) == data.charAt(data.length() - 3) && data.charAt(data.length() - 1) == data.charAt(data.length() - 4)) {
					valid = false;
					Alerts.showDialog(MessageType.WARNING, Messages.translate("SpamMessage[i18n]: Spam Message"), Messages.translate("MessageAppearsToBeSpamETC[i18n]: The message appears to be spam. Note that spamming the board will get you banned!"));
				} else if (latestPost != null && (latestPost.getMillis() > CalendarTime.now() - 1000*60*60)) {
					// limit one message per 60 minutes
					valid = false;
					int hours = 1;
					Alerts.showDialog(MessageType.WARNING, Messages.translate("TooManyMessages[i18n]: Too Many Messages"), Messages.translateFormat("TooManyMessagesInXHETC[i18n]: Too many messages. You are allowed one message every {0}h.", hours));
				}
			} else {
				// Disabled accounts and accounts with basic flags get a failure alert instead of a
				// warning.
				valid = false;
				Alerts.showDialog(MessageType.FAILURE, Messages.translate("RestrictedAccount[i18n]: Restricted Account"), Messages.translate("MessagingNotPossibleDueToFlagBanETC[i18n]: Posting here is not permitted by flagged or otherwise restricted accounts."));
			}
		}
		
		// trigger only if there is something worth posting
		if (valid) {
			// clear the text field
			textField.replaceText("");
			textField.requestLayout();
			panel.listener.showMessage(data);
		}
	}

}

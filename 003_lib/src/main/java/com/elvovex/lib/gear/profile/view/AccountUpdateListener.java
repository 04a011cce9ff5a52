/*
 * Handles the account-edit dialog buttons. Button 0 validates the display name and builds edited
 * copies of the account and its link from the panel's fields. It then starts the chained save:
 * updateRecord saves the account, AccountUpdateTask saves the link, and AccountUpdateChain handles
 * the pictures. Any other button closes the tabs. An exception while building the copies, an empty
 * name included, is shown as an error and nothing is sent.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.AccountFlags;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.AccountTier;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

/**
 * Callback for when a selection is made in the dialog.
 */
class AccountUpdateListener implements OptionMenuListener {

	/**
	 * Panel that supplies the field values; the update tasks reach its context, tabs and listener
	 * through this field.
	 */
	final UserAdminPanel page;

	AccountUpdateListener(UserAdminPanel page) {
		this.page = page;
	}

	/**
	 * Callback for when an item is selected.
	 * @param index the zero-based index in the dialog
	 */
	@Override
	public void onSelect(int index) {
		// -- update or cancel?
		if (index == 0) {
			// -- update! --

			try {
				String name = page.displayNameField.getText2();
				// A null or empty display name stops the update before anything is built; the
				// catch below shows the message.
				if (name == null || name.length() < 1) throw new FullException("Display name is invalid.");  
	
				// -- update account --
				// ... and chain update the link
				Account account = (Account)Account.SERIALIZER.copy(page.user);
				
				// picture...
				if (!(page.pictureField.getFile() instanceof ProxyPict)) { // already loaded
					// Only a picture that is not already a ProxyPict is wrapped in a new ProxyPict
					// and set as the group. No file sets the group to null. An existing ProxyPict
					// leaves the copy's group unchanged.
					account.setGroup(page.pictureField.getFile() != null ? new ProxyPict(page.pictureField.getFile()) : null);
				}
				
				// title...
				account.setAlias(name);
				
				// The selected index goes straight into AccountMode.getValues(), so the list order
				// must match that array; an out-of-range index throws into the catch below.
				account.setStatus(AccountMode.getValues()[page.statusList.getSelectedIndex()]);
	
				// Same index-to-array rule as the status list, here against
				// AccountTier.getTiers().
				account.setVisibility(AccountTier.getTiers()[page.roleList.getSelectedIndex()]);
	
				AccountFlags flags = AccountFlags.empty();
				// Flags are matched by position: box i stands for AccountFlag.getValues()[i], so
				// permissionBoxes needs at least as many entries as there are flags.
				for (int i = 0; i < AccountFlag.getValues().length; i++) {
					if (page.permissionBoxes[i].isChecked()) flags.addFlag(AccountFlag.getValues()[i]);
				}
				account.setKind(flags);
	
				// -- update link --
				// ...chained to the account update!!
				Link link = (Link)Link.SERIALIZER.copy(page.userDetails);
				// The link must receive the real picture, so a ProxyPict here aborts the whole
				// update with an exception.
				if (page.pictureField.getFile() instanceof ProxyPict) throw new RuntimeBootException("Should not be proxy-pict -OR- we load real pict in UserXOHandlerStorage for update!?");
				link.setPicture(page.pictureField.getFile());
				link.setUrl(page.commentField.getText2());
				
				// quote
				link.setTitle(page.quoteField.getText2());
				
				// With an existing first account, a non-null text becomes both its name and URL,
				// and null clears all accounts. Without one, only a non-null text adds an account.
				// An empty string is not null, so it is kept rather than cleared.
				String url = page.websiteField.getText2();
				if (link.getInfo().hasAccount()) {
					if (url != null) {
						link.getInfo().getFirstAccount().setName(url);
						link.getInfo().getFirstAccount().setUrl(url);
					} else {
						link.getInfo().clearAccounts();
					}
				} else if (url != null) {
					link.getInfo().addAccount(url);
				}
				
				// -- start the job --
				final TextBlock block = Alerts.createText(Messages.translate("updating[i18n]: updating") + "...");
				// Saves the account first; the link copy and progress block travel in
				// AccountUpdateTask so that every end of the chain can close the block.
				page.context.getManager().getHost().updateRecord(new AccountUpdateTask(this, link, block), account);
			} catch (Exception e) {
				// error irrecoverable
				Alerts.showError(e);
			}
		} else {
			// -- cancel --
			
			page.tabs.close();
		}
	}
	
	/**
	 * Callback for when selection is canceled.
	 */
	@Override
	public void onAction() {
		// ignore...
	}
	
}

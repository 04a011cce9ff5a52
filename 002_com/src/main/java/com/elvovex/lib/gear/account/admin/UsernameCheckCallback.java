/*
 * Receives the availability answer. onChecked first dismisses the checking field, then alerts and
 * stops when the name is taken. Otherwise it hands a UsernameChangeAction to the panel listener's
 * onImageSelected, and the change proceeds only through that action. The result must be a Boolean,
 * and a null answer fails when it is unboxed in the taken test.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class UsernameCheckCallback extends ThreadSafeCallback {

	final String username;
	final UsernameCheckAction parent;
	final TextField progress;
	
	UsernameCheckCallback(UsernameCheckAction pr, TextField pg, String un) {
		parent = pr;
		progress = pg;
		username = un;
	}
	
	@Override
	public void onUpdate(float done) {
	}
	
	public void onChecked(Boolean taken) {
		// remove progress field
		progress.dismiss();
		
		// bail if taken
		if (taken) {
			Ui.alert(Messages.translate("Usernamealreadytaken[i18n]: Username is already taken."));
			return;
		}
		
		// not taken, let the listener continue the change
		parent.panel.listener.onImageSelected(new UsernameChangeAction(this));
	}
	
	@Override
	public void onFail(Exception error) {
		// remove progress field
		progress.dismiss();
		Ui.showError(error);
	}

	@Override
	public void onSucceed(Object object) {
		onChecked((Boolean)object);		
	}
}

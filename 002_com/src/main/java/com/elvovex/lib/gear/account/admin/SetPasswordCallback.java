/*
 * Second step of setting a password. When the token arrives, it calls setPassword on the session's
 * login with the stored AuthData, the stored key, the token and the new password text as it reads
 * at that moment. Progress is ignored, and an error dismisses the progress field and shows the
 * error. The final outcome goes to SetPasswordResultCallback, which reaches back through parent.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.service.AuthData;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;

class SetPasswordCallback extends ThreadSafeCallback {

	final TextField progress;
	final AuthData session;
	final String password;
	final SetPasswordAction parent;
	
	SetPasswordCallback(SetPasswordAction p, TextField pr, AuthData s, String pw) {
		parent = p;
		progress = pr;
		session = s;
		password = pw;
	}
	
	@Override
	public void handleFloat(float done) {
		//do nothing
	}

	public void onPasswordSet(String token) {
		parent.panel.session.getServer().getLogin().setPassword(new SetPasswordResultCallback(this), session, password, 
			token, parent.newPassword.getText().toString()
		);
	}
	
	@Override
	public void handleError(LocalizedException error) {
		// remove progress field
		progress.dismiss();
		Ui.showError(error);
	}

	@Override
	public void handleObject(Object object) {
		// The token must arrive as a String; any other type fails the cast.
		onPasswordSet((String)object);		
	}

}

package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.app.AppStore;

/**
 * View operations the login callbacks call on the form.
 */
public interface LoginView {
	
	public String getUsername();
	
	public String getPassword();
	
	public boolean isRememberMe();
	
	public void setAppStore(AppStore appStore);

	public void setCredentials(String username, String password);

	public void setBusy(boolean busy);

	public void clear();

}

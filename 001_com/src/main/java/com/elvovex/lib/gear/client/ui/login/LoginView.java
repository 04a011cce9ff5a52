/*
 * Contract the login flow uses to read the entered credentials, store credentials after a login,
 * record the app store used and clear the form.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.identity.Market;

public interface LoginView {
	
	public String getUsername();
	
	public String getPassword();
	
	public boolean isRememberMe();
	
	public void setAppStore(Market appStore);

	public void setCredentials(String username, String password);

	public void setBusy(boolean busy);

	public void clear();

}

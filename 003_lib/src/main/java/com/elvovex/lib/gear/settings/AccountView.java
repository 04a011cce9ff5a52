/*
 * Login form contract: read the entered username, password and remember flag; push stored
 * credentials, busy state and close.
 */
package com.elvovex.lib.gear.settings;

public interface AccountView {
	
	public String getUsername();
	public String getPassword();
	public boolean isRemembered();
	
	public void setResultListener(com.elvovex.lib.boot.identity.Market market);
	public void setCredentials(String username, String password);
	public void setBusy(boolean busy);
	public void close();
	
}

/*
 * ProfileEditor calls this each time a field of the edited profile changes.
 */
package com.elvovex.lib.gear.account.admin;

public interface ChangeCallback {

	void onChanged();
	
}

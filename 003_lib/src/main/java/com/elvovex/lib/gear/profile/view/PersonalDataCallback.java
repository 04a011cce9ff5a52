/*
 * Single-method callback that signals an action without passing any data.
 */
package com.elvovex.lib.gear.profile.view;

public interface PersonalDataCallback {

	public void onAction();

}

/*
 * Notified by PersonalDataPanel after its erase-account dialog has been confirmed.
 */
package com.elvovex.lib.gear.profile.view;

public interface PersonalDataListener {

	public void onAction();

}

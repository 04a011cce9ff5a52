/*
 * Change callback that a WarePanel forwards to. AwardListListener implements it to open the edit
 * dialog for a row.
 */
package com.elvovex.lib.gear.ware.award.ui;

public interface Notifier {
	
	void onChanged();

}

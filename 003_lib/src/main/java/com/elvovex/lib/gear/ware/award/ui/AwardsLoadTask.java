/*
 * Completion callback for the load started in AwardsView.setSession. On success it swaps the
 * loading TextBox for the scroll view and adds every loaded award as a row, in list order. On
 * failure it closes the window's button and shows the error.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.ware.achievement.Award;

class AwardsLoadTask extends ThreadSafeVoidCallback {

	final AwardsView owner;
	final SettableHolder result;
	
	AwardsLoadTask(AwardsView owner, SettableHolder result) {
		this.result = result;
		this.owner = owner;
	}
	

	@Override
	public void onSucceed() {
        // remove loading indicator
        this.owner.buttons.removeChild(this.owner.header);
        // Guard against adding the scroll view twice when it is already a child of the container.
        if (this.owner.adapter.getParent() != this.owner.buttons) {
            this.owner.buttons.addWeighted(this.owner.adapter);
        }
        
        // add the entries
        for (int i = 0; i < ((KeyedList) result.value).size(); i++) {
            this.owner.awardList.setEntry((Award) ((KeyedList) result.value).get(i));
        }
	}

	@Override
	public void onFail(Exception e) {
		// Closes the window itself, so the user is not left with a loading indicator that never
		// clears.
		this.owner.list.close();
		
		// display failure message
		Alerts.showError(e);
	}

}

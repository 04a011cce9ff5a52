/*
 * Second loading stage: receives the account records for the Evidence owners found by
 * RelationsLoader and rebuilds the view's list. Each Evidence becomes a row with a tinted
 * percentage, a clickable name and a RelationsChart, followed by a horizontal slider. Failures go
 * to the loader's showError, so the list and alert behave as in the first stage.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.relation.Evidence;

class RelationsRowsCallback extends ThreadSafeCallback {
    
    final RelationsLoader parent;
    final Evidence[] users;
    
    RelationsRowsCallback(RelationsLoader parent, Evidence[] users) {
        this.parent = parent;
        this.users = users;
    }

    public void handleRows(KeyedList records) {
		// replace all listed items
		parent.view.list.removeAllChildren();
		// Rows follow the order of the users array, not the order of the returned records.
		for (int i = 0; i < users.length; i++) {
            Evidence evidence = users[i];
            // The account is looked up by the evidence owner, the same UserId that RelationsLoader
            // put into the request.
            Account user = (Account) records.find(evidence.getOwner());
            
            // colorize
    		int percent = evidence.getPercent();
    		Mode mode;
    		// The percentage picks the tint: 69 or more gives MODE_NEGATIVE, 42 to 68 gives
    		// MODE_NEGATIVE_PART, and below 42 gives NONE. For example, 55 gives
    		// MODE_NEGATIVE_PART and the label reads "55%".
    		if (percent >= 69) {
                mode = Mode.MODE_NEGATIVE;
    		} else if (percent >= 42) {
                mode = Mode.MODE_NEGATIVE_PART;
    		} else {
                mode = Mode.NONE;
    		}
    		ModeText chance = new ModeText((ModeElement) parent.view.resolve(ModeElement.factory), mode, percent + "%");
    		
    		// add one row
    		ActionButton user1Name = new ActionButton(parent.view.getContext().getPreferences(), user.getDisplayName(), user.getUserRef().getUri());
            // The handler keeps this callback, so a name click can reach the view's listener
            // through parent.
            user1Name.setHandler(new RelationNameListener(this, user));
            
            parent.view.list.addChild(UiFactory.newSpannedRow("..-",
        	    UiFactory.newGrid(
        	        chance,
        	        50,
        	        36
        	    ),
                UiFactory.newCanvasWidth(5),
        	    UiFactory.newSpannedColumn("-.",
        	        UiFactory.newCellMiddleLeft(
        	            UiFactory.newLabel(user1Name)
        	        ),
                    new RelationsChart().setParent(evidence)
                )
        	));
            
    		// A slider follows every row, including the last one.
    		parent.view.list.addChild(new Slider3(parent.view.getContext().getCamera(), Orientation.HORIZONTAL));
        }
    }
    
    @Override
    public void onFail(Exception e) {
        parent.showError(e);
    }
    
    @Override
    public void onSucceed(Object result) {
        handleRows((KeyedList) result);
    }
}

/*
 * First stage of filling a RelationsToOtherAccountsView. On success it takes the best Evidence
 * rows from the member's neighborhood, collects their owners and asks the host for those members,
 * handing the rows to a RelationsRowsCallback. A null member or a failure puts the n/a label back
 * into the list; failures also show an error alert.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Evidence;
import com.elvovex.lib.gear.relation.Member;

class RelationsLoader extends ThreadSafeCallback {
    
    final RelationsToOtherAccountsView view;
    
    RelationsLoader(RelationsToOtherAccountsView view) {
        this.view = view;
    }

    public void handleMember(Member member) {
        if (member != null) {
    		Evidence[] rows = member.getNeighborhood().selectBest(1000, 0);
    		UserId[] users = new UserId[rows.length];
    		// users[i] is the owner of rows[i], so both arrays share indexes for the rows
    		// callback.
    		for (int i =  0; i < rows.length; i++) {
                users[i] = rows[i].getOwner();
    		}
    		
    		view.account.getManager().getHost().getMembers(new RelationsRowsCallback(this, rows), new KeyList(users));
        } else {
        	view.list.removeAllChildren();
    		view.list.addWeighted(view.emptyLabel);
        }
    }

    @Override
    public void onFail(Exception e) {
        showError(e);
    }
    
    /**
     * Shared with RelationsRowsCallback, so both loading stages reset the list the same way.
     */
    final void showError(Exception e) {
        view.list.removeAllChildren();
        view.list.addWeighted(view.emptyLabel);
        
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object result) {
        handleMember((Member) result);
    }
}

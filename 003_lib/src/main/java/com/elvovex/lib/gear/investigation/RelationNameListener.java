/*
 * Handles a click on a relation row's name by reporting that row's account user to the
 * RelationsListener of the view that loaded the rows.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class RelationNameListener implements ActionListener {

    final RelationsRowsCallback row;
    final Account user;

    RelationNameListener(RelationsRowsCallback row, Account user) {
        this.row = row;
        this.user = user;
    }
    
    @Override
    public void onAction(String action) {
        // The action text is not used; the view is reached through the row callback and its
        // loader, and only the account captured at construction is reported.
        row.parent.view.listener.onSelected(user.getUser());
    }
}

/*
 * Closes the UserRelationsView2 button panel on a selection, then passes the UserId to that view's
 * UserRelationsSelectionListener.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class UserRelationsViewListener2 implements RelationsSelectionListener {
    
    final UserRelationsView2 view;
    
    UserRelationsViewListener2(UserRelationsView2 view) {
        this.view = view;
    }

    @Override
    public void onSelect(UserId userId) {
        view.panel.close();
        view.listener.onSelected(userId);
    }
}

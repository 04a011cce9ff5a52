/*
 * Reacts to a login request from the access statistics panel by closing the view's button panel,
 * then reporting that user to the view's relation selection listener.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class AccessStatisticsListener implements LoginRequestListener {
    
    final AccessStatisticsView view;
    
    AccessStatisticsListener(AccessStatisticsView view) {
        this.view = view;
    }

    @Override
    public void onRequest(UserId userId) {
        view.panel.close();
        view.listener2.onRelationSelected(userId);
    }
}

package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the ban list for the menu's current session, which may still be null before resolve.
 */
class IpBanAction extends HandleAdapter {

    IpBanAction(final AdminMenuPanel owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.app.ui.dropdown.HandleAdapter#start()
     */
    @Override
    public void start() {
    	BanListWindow.open(owner.server);
    }
    
    final AdminMenuPanel owner;

}

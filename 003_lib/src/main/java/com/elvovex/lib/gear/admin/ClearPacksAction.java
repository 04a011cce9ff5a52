package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.gear.ware.translation.LocaleWindow;

/**
 * Opens the locale window for the session's Version2.earlier cache.
 */
class ClearPacksAction extends HandleAdapter {

    ClearPacksAction(final AdminMenuPanel owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.app.ui.dropdown.HandleAdapter#start()
     */
    @Override
    public void start() {
		// Throws if resolve has not set a session, because the session is dereferenced with no
		// check.
		LocaleWindow.show(owner.server, owner.server.getManager().getFriends().getLanguageCache(Version2.earlier));
    }
    
    final AdminMenuPanel owner;

}

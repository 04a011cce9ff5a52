package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Menu handle that opens the admin frame for the owner's directory and closes chat when that frame
 * closes.
 */
class ClearCacheAction extends HandleAdapter {

    ClearCacheAction(final GuidePanel owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.app.ui.dropdown.HandleAdapter#start()
     */
    @Override
    public void start() {
    	AdminFrame.show(owner.directory, new ClearCacheCallback(this));
    }
    
    final GuidePanel owner;

}

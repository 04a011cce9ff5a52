package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.investigation.InvestigationLauncher;

/**
 * Runs the panel's handler, then opens the investigation window.
 */
class CheatAnalysisAction extends HandleAdapter {

    CheatAnalysisAction(final AdminMenuPanel owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.app.ui.dropdown.HandleAdapter#start()
     */
    @Override
    public void start() {
    	// notify the panel's handler:
    	owner.listener.execute();
    	
    	// launch cheat analysis window:
    	InvestigationLauncher.show(owner.server);
    }
    
    final AdminMenuPanel owner;
    
}

/*
 * Selects a member directly: pressing the name sends the account's user to the screen's result
 * handler. Unlike the REL and I/O buttons, it loads nothing first.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.ware.balloon.Applicable;
import com.elvovex.lib.gear.investigation.InvestigationLoader;

class NameClickListener implements Applicable {

    final com.elvovex.lib.gear.account.Account entry;
    final InvestigationLoader loader;

    NameClickListener(InvestigationLoader loader, com.elvovex.lib.gear.account.Account entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void apply(String id) {
        // selected user
        loader.screen.resultHandler.onResult(entry.getUser());
    }

}

/*
 * Starts a report load for one account when pressed, using the loader's session. A new
 * ReportCallback carries the result back to the screen.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.core.layout.widget.model.control.ButtonListener;

class ReportClickListener implements ButtonListener {

    final com.elvovex.lib.gear.account.Account entry;
    final InvestigationLoader loader;

    ReportClickListener(InvestigationLoader loader, com.elvovex.lib.gear.account.Account entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void apply(String id) {
        ReportLoader.load(loader.context, entry, new ReportCallback(this));
    }

}

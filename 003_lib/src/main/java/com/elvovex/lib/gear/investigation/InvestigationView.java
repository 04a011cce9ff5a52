/*
 * Abstract user-list view model keyed by a single static ViewFactory instance; subclasses update
 * themselves from an Evidence relation through refresh.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.gear.relation.Evidence;

public abstract class InvestigationView extends UserListViewModelBase {

    public static final ViewKey viewFactory = new ViewFactory(); // unique lookup key

    protected InvestigationView(ViewCache cache) {
        super(cache);
    }

    public abstract void refresh(Evidence relation);

}

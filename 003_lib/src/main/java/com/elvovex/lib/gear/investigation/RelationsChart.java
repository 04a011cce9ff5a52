/*
 * Wraps an InvestigationView as a user list view; the no-argument constructor resolves it from the
 * default delegating view. setParent hands an Evidence to the view's refresh and returns this, so
 * it can be chained inside a layout expression, as RelationsRowsCallback does.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.profile.view.UserListViewBase;
import com.elvovex.lib.gear.relation.Evidence;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * Embeds the interaction chart of a single relation.
 */
public class RelationsChart extends UserListViewBase {
    
    public RelationsChart() {
        this((InvestigationView) DelegatingView.DEFAULT.resolve(InvestigationView.viewFactory));
    }
    
    public RelationsChart(InvestigationView view) {
        super(view);
    }
    
    @Override
    public InvestigationView getView() {
        return (InvestigationView) super.getView();
    }

    public RelationsChart setParent(Evidence evidence) {
        getView().refresh(evidence);
        return this;
    }
}

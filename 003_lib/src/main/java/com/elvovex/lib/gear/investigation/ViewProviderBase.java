package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.core.ui.view.ViewProvider;
import com.elvovex.lib.core.ui.view.ViewType;

public abstract class ViewProviderBase implements ViewProvider {

    /**
     * Final, so every subclass reports the single key from InvestigationView.
     */
    @Override
    public final ViewType getKey() {
        return InvestigationView.viewFactory;
    }

}

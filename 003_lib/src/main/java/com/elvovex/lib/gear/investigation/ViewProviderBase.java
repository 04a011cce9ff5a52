package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ViewProviderBase implements ViewProvider {

    /**
     * Final, so every subclass reports the single key from InvestigationView.
     */
    @Override
    public final ViewKey getKey() {
        return InvestigationView.viewFactory;
    }

}

/*
 * Base view factory that fixes its key to InvestigationView.viewFactory for every subclass.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ViewProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return InvestigationView.viewFactory;
    }

}

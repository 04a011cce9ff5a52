/*
 * Base for view factories whose key is fixed to StatsView.KEY through a final getKey.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class StatsViewProvider implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return StatsView.KEY;
    }
}

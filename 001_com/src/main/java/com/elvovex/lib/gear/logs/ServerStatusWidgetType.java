/*
 * Base for factories whose key is fixed, as final, to ServerStatusWidgetBase.factory.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewFactory;

import com.elvovex.lib.ui.view.ViewKey;

public abstract class ServerStatusWidgetType implements ViewFactory {
    
    @Override
    public final ViewKey getKey() {
        return ServerStatusWidgetBase.factory;
    }    

    
}

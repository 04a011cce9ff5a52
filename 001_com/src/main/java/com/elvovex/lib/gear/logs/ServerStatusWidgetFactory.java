/*
 * Key object for ServerStatusWidgetBase; createFactory returns a new ServerStatusWidgetCreator
 * bound to this key each time.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewFactory;

import com.elvovex.lib.ui.view.ViewKey;

final  class ServerStatusWidgetFactory extends ViewKey {

    public ServerStatusWidgetType createWidgetFactory() {
        return new ServerStatusWidgetCreator(this);
    }
    
    @Override
    public ViewFactory createFactory() {
        return createWidgetFactory();
    }

}

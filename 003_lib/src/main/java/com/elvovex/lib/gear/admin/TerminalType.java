package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

class TerminalType extends ViewType {

public TerminalFactoryBase create() {
// Every call returns a new factory.
return new TerminalFactory(this);
}

@Override
public ViewFactory getFactory() {
return create();
}

}

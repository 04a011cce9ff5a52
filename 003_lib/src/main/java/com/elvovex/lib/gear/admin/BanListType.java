package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

class BanListType extends ViewType {

/**
 * Every call returns a new factory.
 */
public BanListFactoryBase create() {
return new BanListFactory(this);
}

@Override
public ViewFactory getFactory() {
return create();
}

}

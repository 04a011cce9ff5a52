package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.gui.mvc.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProxyEditorFactoryBase implements ViewFactory  {

  @Override
  public final ViewKey getType() {
    // Always reports the shared ProxyEditorBase type, and subclasses cannot override this.
    return ProxyEditorBase.factory;
  }

}

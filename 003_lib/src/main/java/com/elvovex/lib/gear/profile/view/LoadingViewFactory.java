package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewDescriptor;

class LoadingViewFactory extends ViewDescriptor {

  @Override
  public LoadingViewSupplier createSupplier() {
    // Each call returns a new supplier bound to this descriptor.
    return new LoadingViewProvider(this);
  }
  
}

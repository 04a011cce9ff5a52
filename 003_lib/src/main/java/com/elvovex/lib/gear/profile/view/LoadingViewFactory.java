/*
 * View key whose factory makes LoadingView instances through LoadingViewProvider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class LoadingViewFactory extends ViewKey {

  @Override
  public LoadingViewSupplier createFactory() {
    return new LoadingViewProvider(this);
  }
  
}

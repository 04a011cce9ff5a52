/*
 * Factory that creates a new ProfileFormPanel for the given view cache each time a LoadingView is
 * requested.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class LoadingViewProvider extends LoadingViewSupplier {

  final LoadingViewFactory factory;
  
  LoadingViewProvider(LoadingViewFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public LoadingView create(ViewCache context) {
    return new ProfileFormPanel(context);
  }

}

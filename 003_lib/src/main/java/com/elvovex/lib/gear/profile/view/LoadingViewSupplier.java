/*
 * Base factory for loading views, whose key is fixed to LoadingView.FACTORY because getKey is
 * final.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class LoadingViewSupplier implements ViewFactory {
  
  @Override
  public final ViewKey getKey() {
    return LoadingView.FACTORY;
  }
  
}

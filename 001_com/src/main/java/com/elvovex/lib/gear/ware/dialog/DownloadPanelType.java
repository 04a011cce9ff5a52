/*
 * Registry key for the download panel. createFactory returns a new DownloadPanelProvider linked to
 * this key on each call.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class DownloadPanelType extends ViewKey {

  DownloadPanelType() {
    // nothing
  }
  
  public DownloadPanelFactoryBase create() {
    return new DownloadPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}

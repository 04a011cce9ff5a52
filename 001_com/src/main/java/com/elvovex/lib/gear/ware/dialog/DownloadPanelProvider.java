/*
 * Factory for the download panel key: create returns a new DownloadPanel for the given context,
 * built with a null icon.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class DownloadPanelProvider extends DownloadPanelFactoryBase {

  final DownloadPanelType type;
  
  DownloadPanelProvider(DownloadPanelType type) {
    this.type = type;
  }
  
  public AbstractDownloadPanel createPanel(ViewCache context) {
    return new DownloadPanel(context, null);
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }

}

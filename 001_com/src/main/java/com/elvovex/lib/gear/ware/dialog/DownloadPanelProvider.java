package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.Delegate;
import com.elvovex.lib.core.ui.delegate.DelegateContext;

class DownloadPanelProvider extends DownloadPanelFactoryBase {

  final DownloadPanelType type;
  
  DownloadPanelProvider(DownloadPanelType type) {
    this.type = type;
  }
  
  public AbstractDownloadPanel createPanel(DelegateContext context) {
    // Panels built here have no icon box, so setContent fails on them.
    return new DownloadPanel(context, null);
  }
  
  @Override
  public Delegate create(DelegateContext context) {
    return createPanel(context);
  }

}

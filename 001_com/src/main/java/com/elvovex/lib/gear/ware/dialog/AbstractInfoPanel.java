/*
 * Declares the abstract panel that displays a DownloadInfo. TYPE is the registry key under which a
 * concrete panel is created, and update pushes new info into it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.ComponentDelegate;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.download.DownloadInfo;
import com.elvovex.lib.gear.ware.bundle.action.InfoPanelType;

/**
 * A panel that shows information about a download.
 */
public abstract class AbstractInfoPanel extends ComponentDelegate {

  public static final ViewKey TYPE = new InfoPanelType();

  protected AbstractInfoPanel(ViewCache context) {
    super(context);
  }
  
  public abstract void update(DownloadInfo info);

}

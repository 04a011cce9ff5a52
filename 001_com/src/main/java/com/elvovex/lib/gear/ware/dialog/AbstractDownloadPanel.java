package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * A panel that shows download information (map) with a "Download" button (and a top text field).
 */
public abstract class AbstractDownloadPanel extends ViewHost {

  /**
   * The registry key used to look up the factory that builds concrete download panels.
   */
  public static final ViewKey TYPE = new DownloadPanelType();

  protected AbstractDownloadPanel(ViewCache context) {
    super(context);
  }
  
  /**
   * Implementations send download requests to this listener.
   */
  public abstract void setListener(DownloadListener listener);

  /**
   * Builds the panel's children from the given cache.
   */
  public abstract void setContent(PackCache content);
  
}

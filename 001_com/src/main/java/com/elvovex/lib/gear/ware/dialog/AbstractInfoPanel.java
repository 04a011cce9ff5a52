package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.ComponentDelegate;
import com.elvovex.lib.core.ui.delegate.DelegateContext;
import com.elvovex.lib.core.ui.delegate.DelegateType;
import com.elvovex.lib.gear.ware.download.DownloadInfo;

/**
 * A panel that shows information about a download.
 */
public abstract class AbstractInfoPanel extends ComponentDelegate {

  /**
   * The registry key for info panel factories.
   */
  public static final DelegateType TYPE = new InfoPanelType();

  protected AbstractInfoPanel(DelegateContext context) {
    super(context);
  }
  
  /**
   * Called with null from the single and no-argument InfoPanel constructors.
   */
  public abstract void update(DownloadInfo info);

}

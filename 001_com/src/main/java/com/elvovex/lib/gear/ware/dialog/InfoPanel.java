/*
 * Component wrapper around an AbstractInfoPanel delegate, which is created from the registry when
 * none is given. update forwards new info to the delegate.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.ui.delegate.ComponentDelegate;
import com.elvovex.lib.core.ui.delegate.DelegateComponent;
import com.elvovex.lib.gear.ware.download.DownloadInfo;

public class InfoPanel extends DelegateComponent {

  public InfoPanel() {
    this((AbstractInfoPanel)DelegateComponent.REGISTRY.create(AbstractInfoPanel.TYPE));
  }

  public InfoPanel(AbstractInfoPanel panel) {
    // The one-argument and no-argument constructors leave info null, so the delegate's first
    // update receives null.
    this(panel, null);
  }
  
  public InfoPanel(AbstractInfoPanel panel, DownloadInfo info) {
    super(panel);
    update(info);
  }

  public AbstractInfoPanel getPanel() {
    return (AbstractInfoPanel)super.getDelegate();
  }
  
  public void update(DownloadInfo info) {
    getPanel().update(info);
  }

  @Override
  public ComponentDelegate getDelegate() {
    return getPanel();
  }
  
}

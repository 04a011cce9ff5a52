/*
 * View factory that builds an EnrollmentPanel for the given cache; create simply delegates to
 * createPanel, and the key it answers to comes from EnrollmentPanelProviderBase.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EnrollmentPanelProvider
  extends EnrollmentPanelProviderBase
{

  final EnrollmentPanelType type;

  
  EnrollmentPanelProvider(EnrollmentPanelType type)
  {
    this.type = type;
  }

  public EnrollmentPanelBase createPanel(ViewCache cache)
  {
    return new EnrollmentPanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache)
  {
    return createPanel(cache);
  }

}

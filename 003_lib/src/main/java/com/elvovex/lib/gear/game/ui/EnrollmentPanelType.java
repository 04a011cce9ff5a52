/*
 * View key for enrollment panels; each createFactory call returns a new EnrollmentPanelProvider
 * that holds a reference back to this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EnrollmentPanelType
  extends ViewKey
{

  public EnrollmentPanelProviderBase createProvider()
  {
    return new EnrollmentPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory()
  {
    return createProvider();
  }
  
}

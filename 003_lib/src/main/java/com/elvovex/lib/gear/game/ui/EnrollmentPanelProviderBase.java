/*
 * Fixes the factory key to EnrollmentPanelBase.TYPE, and is final so no subclass can register
 * elsewhere.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public
  abstract class EnrollmentPanelProviderBase
  implements ViewFactory
{

  @Override
  public final ViewKey getKey()
  {
    return EnrollmentPanelBase.TYPE;
  }

}

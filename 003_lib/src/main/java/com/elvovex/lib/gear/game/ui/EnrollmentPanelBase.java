/*
 * Abstract view host for enrollment panels; TYPE is the one key providers register under, and
 * resolve loads a given tournament into the panel.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;

public
  abstract class EnrollmentPanelBase
  extends ViewHost
{

  public final static ViewKey TYPE = new EnrollmentPanelType();
  
  
  protected EnrollmentPanelBase(ViewCache cache)
  {
    super(cache);
  }


  abstract public void resolve(GameManager tournament);
  
}

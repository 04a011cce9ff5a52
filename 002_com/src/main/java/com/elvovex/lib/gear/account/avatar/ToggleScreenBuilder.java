/*
 * Factory from ToggleScreenType; each create call returns a new SchedulePanel built with only the
 * context, its other three arguments null.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

// internal
class ToggleScreenBuilder extends ToggleScreenProvider {

  
  final ToggleScreenType type;

  
  ToggleScreenBuilder(ToggleScreenType type) {
    this.type = type;
  }

  
  public AbstractToggleScreen createToggleScreen(ViewCache context) {
    return new SchedulePanel(context, null, null, null);
  }

  
  @Override
  public ViewHandle create(ViewCache context)
  {
    return createToggleScreen(context);
  }
  
}

/*
 * Key for the events panel. Each createFactory call returns a new EventsPanelProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventsPanelFactory extends ViewKey {

  EventsPanelFactory() {
  }

  public EventsPanelFactoryBase createProvider() {
    return new EventsPanelProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
  
}

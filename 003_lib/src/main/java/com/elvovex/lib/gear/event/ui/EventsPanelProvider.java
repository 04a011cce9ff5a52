/*
 * Provider whose create method delegates to createPanel. createPanel builds an EventsPanel for the
 * default environment through its no-argument constructor.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventsPanelProvider extends EventsPanelFactoryBase {

  final EventsPanelFactory factory;
  
  EventsPanelProvider(EventsPanelFactory factory) {
    this.factory = factory;
  }
  
  public EventsPanelBase createPanel(ViewCache cache) {
    return new EventsPanel();
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createPanel(cache);
  }

}

/*
 * Wraps an events panel in a delegating view and passes it the session during construction.
 * getContext and getEventsPanel both return the wrapped panel, cast to EventsPanelBase.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class EventsPanelView extends DelegatingView {

  public EventsPanelView(EventsPanelBase panel, Session game) {
    super(panel);
    getEventsPanel().resolve(game);
  }
  
  public EventsPanelBase getEventsPanel() {
    return (EventsPanelBase)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return getEventsPanel();
  }

}

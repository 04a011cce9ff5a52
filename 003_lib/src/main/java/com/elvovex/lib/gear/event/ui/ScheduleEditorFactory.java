package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The key for schedule editor Views; creates the provider that builds them.
 */
class ScheduleEditorFactory extends ViewKey {

  /**
   * Only one instance exists, held by ScheduleEditorBase.factory.
   */
  ScheduleEditorFactory() {
  }

  public ScheduleEditorFactoryBase createProvider() {
    return new ScheduleEditorProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    // Returns the typed provider, so both methods give the same kind of factory.
    return createProvider();
  }
  
}

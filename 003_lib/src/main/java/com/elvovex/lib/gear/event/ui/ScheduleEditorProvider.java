/*
 * Provider for the schedule editor key. Its create method delegates to createEditor, which builds
 * a ScheduleListPanel with the given cache, so that panel serves as the schedule editor.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ScheduleEditorProvider extends ScheduleEditorFactoryBase {

  final ScheduleEditorFactory factory;
  
  ScheduleEditorProvider(ScheduleEditorFactory factory) {
    this.factory = factory;
  }
  
  public ScheduleEditorBase createEditor(ViewCache cache) {
    return new ScheduleListPanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createEditor(cache);
  }

}

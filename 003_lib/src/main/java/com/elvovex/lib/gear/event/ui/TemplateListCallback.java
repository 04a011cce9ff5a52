/*
 * Applies the result of loading template records to a TemplatePanel. On success it swaps the empty
 * placeholder for the scrolling list, refreshes the list and selects each returned record; on
 * failure it refreshes the title button and shows the error.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.plan.Record;

/* package */ class TemplateListCallback extends ThreadSafeCallback {
  
  private final TemplatePanel panel;

  /* package */ TemplateListCallback(TemplatePanel panel) {
    this.panel = panel;
  }
  
  public void onTemplateList(KeyedList list) {
    panel.toolbar.removeChild(panel.noTemplatesView);
    // This check keeps repeated loads from adding the list view twice. An empty result still shows
    // the list, with nothing selected.
    if (!panel.toolbar.hasChild(panel.templateListView)) {
      panel.toolbar.addWeighted(panel.templateListView);
    }
    panel.templateList.refresh();
    for (int i = 0; i < list.size(); i++) {
      panel.templateList.setSelection((Record)list.get(i));
    }
  }

  @Override
  public void onFail(Exception e) {
    panel.title.refresh();
    Alerts.showError(e);
  }

  @Override
  public void onSucceed(Object result) {
    onTemplateList((KeyedList)result);
  }
}

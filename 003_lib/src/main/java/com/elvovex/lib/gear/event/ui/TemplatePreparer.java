/*
 * Menu action that refreshes the panel title, opens a "preparing" text dialog and asks the
 * session's message manager to create a record reference. Both the dialog and the answer go to
 * TemplateLoadCallback, which refreshes the dialog when the answer arrives.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

/* package */ class TemplatePreparer implements Action3 {
  
  private final TemplatePanel page;
  
  /* package */ TemplatePreparer(TemplatePanel page) {
    this.page = page;
  }
  
  @Override
  public void perform() {
    page.title.refresh();
    
    // wait for template info
    final TextBlock waitDialog = Alerts.createText(Messages.translate("preparing[i18n]: preparing") + "...");
    // Relies on TemplatePanel.load having already stored the session.
    page.session.getManager().getMessages().createRecordRef(new TemplateLoadCallback(this, waitDialog));
  }
}

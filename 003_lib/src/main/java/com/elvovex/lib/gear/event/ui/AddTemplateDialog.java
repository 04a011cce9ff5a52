/*
 * Wraps a template view in a dialog provider. show builds the dialog around the view resolved by
 * default, loads the session into that view through display, and then hands the dialog to the
 * current UI factory to draw.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class AddTemplateDialog extends ViewProvider {

  public AddTemplateDialog() {
    this((TemplateView)DelegatingView.DEFAULT.resolve(TemplateView.TYPE));
  }

  public AddTemplateDialog(TemplateView view) {
    super(view);
  }

  public TemplateView getPanel() {
    return (TemplateView)super.getPainter();
  }
  
  public static void show(Session session) {
    // create dialog instance
    AddTemplateDialog dialog = new AddTemplateDialog();
    // Loading happens before drawing, so the panel already holds the session and has sent its
    // template request when it first appears.
    dialog.display(session);
    
    // show our dialog
    UiFactory.getCurrent().draw(dialog);
  }


  public void display(Session session) {
    getPanel().load(session);
  }

  @Override
  public Painter getPainter() {
    return getPanel();
  }
}

/*
 * View provider around a Dialog that runs an Action when the dialog closes. The constructor hands
 * the dialog a ResumeListener as its closer and then fills it with the session's callback, the
 * extra component and optional content. setListener may be called after construction, since the
 * listener reads the field only at close time.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.daemon.Session;

public class ResumeView extends ViewProvider {

   public ResumeView(Session session, Component extra) {
      this((Dialog) DelegatingView.DEFAULT.resolve(Dialog.FACTORY), session, extra);
   }
   
   public ResumeView(Dialog dialog, Session session, Component extra) {
      this(dialog, session, extra, null);
   }
   
   public ResumeView(Dialog dialog, Session session, Component extra, Component content) {
      super(dialog);
      dialog.show(new ResumeListener(this));
      // The session's settings (its callback) are passed as the settings argument.
      dialog.update(session.getCallback(), extra, content);
   }
   
   public Dialog getDialog() {
      return (Dialog) super.getPainter();
   }
   
   public ResumeView setListener(Action action) {
      this.listener = action;
      return(this);
   }

   @Override
   public Painter getPainter() {
      return this.getDialog();
   }

   // fields
   
   Action listener;

}

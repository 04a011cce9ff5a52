package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Frame;
import com.elvovex.lib.common.gui.model.Presenter;
import com.elvovex.lib.common.gui.model.Surface;
import com.elvovex.lib.common.gui.widget.Widget;
import com.elvovex.lib.gear.daemon.Session;

public class ResumeView extends Frame {

   public ResumeView(Session session, Widget extra) {
      // The default dialog comes from the environment factory.
      this((Dialog) Presenter.ENVIRONMENT.create(Dialog.FACTORY), session, extra);
   }
   
   public ResumeView(Dialog dialog, Session session, Widget extra) {
      this(dialog, session, extra, null);
   }
   
   public ResumeView(Dialog dialog, Session session, Widget extra, Widget content) {
      super(dialog);
      // The closer is registered before the update and reads the listener when it fires, so
      // setListener can be called later.
      dialog.show(new ResumeListener(this));
      // The session's main view is passed as the settings argument.
      dialog.update(session.getMainView(), extra, content);
   }
   
   public Dialog getDialog() {
      return (Dialog) super.getSurface();
   }
   
   public ResumeView setListener(Action action) {
      this.listener = action;
      return(this);
   }

   @Override
   public Surface getSurface() {
      return this.getDialog();
   }

   // fields
   
   Action listener;

}

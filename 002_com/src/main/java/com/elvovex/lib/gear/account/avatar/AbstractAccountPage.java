package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.kit.gui.page.PageContext;
import com.elvovex.lib.kit.gui.page.ScreenPanel;

/**
 * The page for the user account, showing the account details and the
 * owned products.
 */
public abstract class AbstractAccountPage extends ScreenPanel {
  

  
  /**
   * Session passed in at construction; subclasses read it through getSession.
   */
  private DaemonSession session;
  /**
   * Stored here but not read by this class.
   */
  private ProfileChangeListener listener;

  
  protected AbstractAccountPage(PageContext context, DaemonSession session, ProfileChangeListener listener) {
    super(context);
    this.session = session;
    this.listener = listener;
  }

  
  protected DaemonSession getSession() {
    return session;
  }


}

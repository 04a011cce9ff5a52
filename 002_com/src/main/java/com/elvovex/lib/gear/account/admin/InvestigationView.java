package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract investigation view, created through its factory.
 */
public abstract class InvestigationView extends Painter {

  /**
   * Shared factory that InvestigationDialog's default constructor uses to look up the view.
   */
  public static final ViewKey FACTORY = new InvestigationViewFactory();
  
  protected InvestigationView(ViewCache context) {
    super(context);
  }
  
  /**
   * Sets a callback which gets a notification whenever the panel selection has changed.
   */
  public abstract void setListener(InvestigationListener listener);

  /**
	 * Sets the context for a new UI session of this panel.
	 */
	public abstract void setContext(Session context, UserId circle);

	/**
	 * A null account clears the selection and resets the title to the plain heading.
	 */
	public abstract void setInvestigation(Account account);
}

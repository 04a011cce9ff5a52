package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Administration panel to view clan stats and manage the candidate list.
 * 
 */
public abstract class ClanPanelBase extends ViewHost {

  /**
   * Shared factory that ClanController uses for registry lookups.
   */
  public static final ViewKey FACTORY = new ClanPanelFactory();
  
  protected ClanPanelBase(ViewCache context) {
    super(context);
  }
  
	/**
	 * Sets the context for a new UI session of this panel.
	 * @param context the current module session
	 */
	public abstract void setContext(Session context);

	/**
	 * Null means no selection.
	 */
	public abstract void setSelection(UserId user);
}

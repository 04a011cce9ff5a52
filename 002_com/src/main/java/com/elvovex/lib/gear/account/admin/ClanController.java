/*
 * Thin controller over a ClanPanelBase. The no-argument constructor resolves the panel from
 * Environment.DEFAULT through ClanPanelBase.FACTORY, and setContext and setSelection pass straight
 * to it. view() is overridden to return that same panel.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.core.ui.mvc.Controller;
import com.elvovex.lib.core.ui.mvc.PanelView;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Helps when creating a clan controller.
 * 
 */
public class ClanController extends Controller {

	public ClanController() {
	  this((ClanPanelBase) Environment.DEFAULT.resolve(ClanPanelBase.FACTORY));
	}
	
	public ClanController(ClanPanelBase panel) {
	  super(panel);
	}
	
	public ClanPanelBase getPanel() {
    return (ClanPanelBase) super.view();
  }
	
	public void setContext(Session context) {
		getPanel().setContext(context);
	}
	
	public void setSelection(UserId id) {
		getPanel().setSelection(id);
	}

  @Override
  public PanelView view() {
    return getPanel();
  }
}

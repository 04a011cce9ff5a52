/*
 * Dialog wrapper around an InvestigationView resolved from Environment.DEFAULT. The constructor
 * registers an InvestigationDialogForwarder on the view, and it passes each selection to the
 * listener field if one is set. Because that field is read per event, setListener may be called
 * after construction. show sets the session and circle first, then the investigated account, then
 * the listener, and finally draws the dialog through the current UiFactory.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Investigation dialog.
 * 
 */
public class InvestigationDialog extends ViewProvider {

	/**
	 * Package-private so that InvestigationDialogForwarder can read it; while it is null,
	 * selections are dropped.
	 */
	InvestigationCallback listener;


	/*************************************************************************
	 * Static method to show the dialog.
	 *************************************************************************/
	
	public static void show(Session context, UserId circle, Account investigation, InvestigationCallback listener) {
		InvestigationDialog dlg = new InvestigationDialog();
		dlg.setContext(context, circle);
		dlg.setInvestigation(investigation);
		dlg.setListener(listener);
		UiFactory.getCurrent().draw(dlg);
	}

	
	/*************************************************************************
	 * Method going directly to the view.
	 *************************************************************************/

  public InvestigationDialog() {
    this((InvestigationView) Environment.DEFAULT.resolve(InvestigationView.FACTORY));
  }
  
  public InvestigationDialog(InvestigationView view) {
    super(view);
    view.setListener(new InvestigationDialogForwarder(this));
  }

  public InvestigationView getView() {
    return (InvestigationView) super.getPainter();
  }
	
	public void setListener(InvestigationCallback listener) {
		this.listener = listener;
	}

	public void setContext(Session context, UserId circle) {
		getView().setContext(context, circle);
	}

	public void setInvestigation(Account account) {
		getView().setInvestigation(account);
	}

  @Override
  public Painter getPainter() {
    return getView();
  }
}

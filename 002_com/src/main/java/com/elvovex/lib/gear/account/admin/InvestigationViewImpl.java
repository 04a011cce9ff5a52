/*
 * Window that shows a ListPanelController in a vertical box, sized 750 by 390 inside a
 * window-styled Button named list. A selection in the list goes through PanelSelectionListener,
 * which closes that window and forwards the id to the listener field. setInvestigation selects the
 * account's id in the list and retitles the window.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Widgets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.core.ui.scene.Desktop;
import com.elvovex.lib.core.ui.scene.element.group.layout.Box;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Displays an investigation.
 */
public class InvestigationViewImpl extends InvestigationView {

	private ListPanelController presenter;
	/**
	 * Package-private because PanelSelectionListener reads both listener and list when a selection
	 * arrives.
	 */
	InvestigationListener listener;
	Button list;

	public InvestigationViewImpl() {
		this(Environment.DEFAULT);
	}

	public InvestigationViewImpl(ViewCache context) {
		super(context);
		Box content = Widgets.verticalBox(8);
		presenter = new ListPanelController((ListPanelBase) createChild(ListPanelBase.FACTORY));
		presenter.setListener(new PanelSelectionListener(this));
		content.addChild(presenter);
		
   		list = new Button(getContext().windowStyle());
   		list.setContent(Widgets.sized(content, 750, 390));
	}
	
	@Override
	public void setListener(InvestigationListener listener) {
	  this.listener = listener;
	}
	
  @Override
  public void addContent(Desktop desktop) {
    desktop.add(list);
  }

	@Override
	public void setContext(Session context, UserId circle) {
		presenter.setContext(context, circle);
	}

	@Override
	public void setInvestigation(Account investigation) {
		// update selection
		presenter.setSelection(investigation != null ? investigation.getAccountId() : null);

		// update title
		if (investigation != null) {
			// With an investigation, the title is the translated heading, then the translated
			// alias, then the name in parentheses; without one, only the heading remains.
			list.setTitle(Messages.translate("Investigation[i18n]: Investigation") + ": " + Messages.translate(investigation.getAlias()) + " (" + investigation.getName() + ")");
		} else {
			list.setTitle(Messages.translate("Investigation[i18n]: Investigation"));
		}
	}
}

package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Widgets;
import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.Contexts;
import com.elvovex.lib.core.ui.scene.Desktop;
import com.elvovex.lib.core.ui.scene.element.group.layout.Box;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;

/**
 * Displays an investigation.
 */
public class InvestigationViewImpl extends InvestigationView {

	private ListPanelController presenter;
	InvestigationListener listener;
	ToggleItem list;

	public InvestigationViewImpl() {
		this(Contexts.DEFAULT);
	}

	public InvestigationViewImpl(Context context) {
		super(context);
		Box content = Widgets.verticalBox(8);
		// The list panel comes from the list factory and is then wrapped in a controller.
		presenter = new ListPanelController((ListPanelBase) createChild(ListPanelBase.FACTORY));
		presenter.setListener(new PanelSelectionListener(this));
		content.addChild(presenter);
		
   		// The toggle window holds the content; addContent adds it to the desktop.
   		list = new ToggleItem(getContext().windowStyle());
   		// The content size is fixed at 750 by 390.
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
	public void setContext(DaemonSession context, ObjectId circle) {
		presenter.setContext(context, circle);
	}

	@Override
	public void setInvestigation(Account investigation) {
		// update selection
		presenter.setSelection(investigation != null ? investigation.getAccountId() : null);

		// update title
		if (investigation != null) {
			// The title adds the alias and name; a null investigation gets only the plain title.
			list.setTitle(Messages.getMessage("Investigation[i18n]: Investigation") + ": " + Messages.getMessage(investigation.getAlias()) + " (" + investigation.getName() + ")");
		} else {
			list.setTitle(Messages.getMessage("Investigation[i18n]: Investigation"));
		}
	}
}

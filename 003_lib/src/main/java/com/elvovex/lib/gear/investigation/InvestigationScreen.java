/*
 * Frames the investigation user list in a titled button: the constructor resolves a PanelBase
 * through PanelBase.FACTORY, wraps it in a LoginView whose filter opens profile windows, and sets
 * it scrollable as the button's label. Paint draws that button without using the scroll offsets,
 * and setBoard passes the session on to the LoginView.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.daemon.Session;

public class InvestigationScreen extends ScreenBase {

	private final Button listView;
	
	final LoginView presenter;

	public InvestigationScreen() {
		this(Environment.DEFAULT);
	}

	public InvestigationScreen(ViewCache cache) {
		super(cache);
		
	    presenter = new LoginView((PanelBase)resolve(PanelBase.FACTORY));
	    presenter.setFilter(new ScreenSelectionHandler(this));
	    
	    listView = new Button(getContext().getLayoutMetrics());
	    listView.setTitle(Messages.translate("CheatInvestigation[i18n]: Cheat Investigation"));
	    listView.setLabel(UiFactory.newScrollable(presenter));
	}

	@Override
	public void paint(Widget paint, int scrollX, int scrollY) {
		paint.draw(listView);
	}

	@Override
	public void setBoard(Session gearState) {
		presenter.setSession(gearState);
	}
 

}

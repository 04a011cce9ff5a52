/*
 * Shows the investigation host inside a titled window opened on the environment's root, with the
 * host filling the window's content. The host is built from whatever get returns for
 * InvestigationBase.cellFactory. Its results go to a ResultHandler for this page, and setContext
 * passes the session straight to it.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.layout.page.Environment;
import com.elvovex.lib.core.layout.page.Layouts;
import com.elvovex.lib.core.layout.widget.ModelVisitor;
import com.elvovex.lib.core.layout.widget.window.Window;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.gear.daemon.Session;

public class CheatInvestigationView extends InvestigationPage {

	private final Window window;
	
	/**
	 * Field initializers run after super(environment) and before the constructor body, so the host
	 * already exists when its result callback is set.
	 */
	final InvestigationHost host = new InvestigationHost((InvestigationBase)get(InvestigationBase.cellFactory));

	public CheatInvestigationView() {
		this(Layouts.DEFAULT);
	}

	public CheatInvestigationView(Environment environment) {
		super(environment);

		host.setResultCallback(new ResultHandler(this));

		window = new Window(getEnvironment().getRoot());
		window.setTitle(Localizer.localize("CheatInvestigation[i18n]: Cheat Investigation"));
		window.setContent(Components.createFill(host));		
	}

	@Override
	public void visit(ModelVisitor visitor, int x, int y) {
		visitor.visit(window);
	}
	
	@Override
	public void setContext(Session context) {
		host.setContext(context);
	}

}

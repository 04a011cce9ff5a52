/*
 * Shows the registered investigation page for a session. open builds a launcher around the page
 * found under InvestigationPage.KEY, gives that page the session, then shows the launcher through
 * the components context.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.layout.page.Presentation;
import com.elvovex.lib.core.layout.page.Presenter;
import com.elvovex.lib.core.layout.page.Registry;
import com.elvovex.lib.gear.daemon.Session;

public final class InvestigationLauncher extends Presenter {

	public static void open(Session context) {
		InvestigationLauncher launcher = new InvestigationLauncher();
		launcher.applyContext(context);
		Components.getContext().show(launcher);
	}

	private InvestigationLauncher() {
		this((InvestigationPage)Registry.INSTANCE.get(InvestigationPage.KEY));
	}

	private InvestigationLauncher(InvestigationPage inspector) {
		super(inspector);
	}
	
	public InvestigationPage getView() {
		return (InvestigationPage)super.getPresentation();
	}

	/**
	 * open calls this before show, so the page already has its session when it is displayed.
	 */
	private void applyContext(Session context) {
		InvestigationPage inspector = getView();
		inspector.setContext(context);
	}

	@Override
	public Presentation getPresentation() {
		return getView();
	}
	
}

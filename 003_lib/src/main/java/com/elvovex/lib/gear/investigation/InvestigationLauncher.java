/*
 * Shows the investigation screen: show builds a launcher around a ScreenBase resolved from the
 * default view through ScreenBase.FACTORY, hands it the session, then asks the current UI factory
 * to draw the launcher. The painter kept by the superclass is that screen, so getScreen and
 * getPainter both return it.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public final class InvestigationLauncher extends ViewProvider {

	private InvestigationLauncher() {
		this((ScreenBase)DelegatingView.DEFAULT.resolve(ScreenBase.FACTORY));
	}
	
	private InvestigationLauncher(ScreenBase screen) {
		super(screen);
	}
	
	public static void show(Session board) {
		InvestigationLauncher launcher = new InvestigationLauncher();
		launcher.setBoard(board);
		UiFactory.getCurrent().draw(launcher);
	}

	public ScreenBase getScreen() {
		return (ScreenBase)super.getPainter();
	}

	private void setBoard(Session gearState) {
		getScreen().setBoard(gearState);
	}

	@Override
	public Painter getPainter() {
		return getScreen();
	}

	
}

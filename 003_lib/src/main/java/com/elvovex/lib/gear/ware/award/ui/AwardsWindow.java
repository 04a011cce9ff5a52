/*
 * Provider that shows the awards window. showWare resolves an AbstractAwardsView from the default
 * environment, gives it the session, which starts the award load, and draws the window on the
 * current UI. getPainter returns the wrapped view, so drawing goes through its paint method.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class AwardsWindow extends ViewProvider {
	
	public AwardsWindow() {
		this((AbstractAwardsView) DelegatingView.DEFAULT.resolve(AbstractAwardsView.TYPE));
	}
	
	public AwardsWindow(AbstractAwardsView view) {
		super(view);
	}
	
	public AbstractAwardsView getView() {
		return (AbstractAwardsView) super.getPainter();
	}
	
	public static void showWare(Session selection) {
		final AwardsWindow window = new AwardsWindow();
        // The session is set before drawing, so the loading indicator is already in place on the
        // first paint.
        window.setWare(selection);
        UiFactory.getCurrent().draw(window);
	}
	
	public void setWare(Session selection) {
	    this.getView().setSession(selection);
	}

    @Override
    public Painter getPainter() {
        return this.getView();
    }
	
}

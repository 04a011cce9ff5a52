/*
 * Window wrapper around a ScheduleEditorBase. The default constructor resolves the editor from the
 * default view cache, getPainter returns it, and setWare passes a session to its resolve. show
 * chains these steps: it builds the window, sets the session, then draws the window through the
 * current UiFactory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

/**
 * The controller for the schedule window.
 */
public class ScheduleWindow extends ViewProvider {
	
	public ScheduleWindow() {
		this((ScheduleEditorBase)DelegatingView.DEFAULT.resolve(ScheduleEditorBase.factory));
	}

	public ScheduleWindow(ScheduleEditorBase editor) {
		super(editor);
	}
	
	public ScheduleEditorBase getPanel() {
		// The cast relies on the painter given to super being the editor passed to the
		// constructor.
		return (ScheduleEditorBase)super.getPainter();
	}
	
	/**
	 * Shows the ware schedule window.
	 */
	public static void show(Session session) {
		ScheduleWindow window = new ScheduleWindow();
		window.setWare(session);
		UiFactory.getCurrent().draw(window);
	}
	
	/**
	 * Sets the ware to work with.
	 */
	public void setWare(Session session) {
		getPanel().resolve(session);
	}

	@Override
	public Painter getPainter() {
		return getPanel();
	}
	
}

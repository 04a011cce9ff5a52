package com.elvovex.lib.gear.ware.translation;

/**
 * Screen that shows an options panel, resolved against the given session on creation.
 */
public class OptionsScreen extends com.elvovex.lib.ui.view.ViewProvider {

	
	public OptionsScreen(com.elvovex.lib.gear.daemon.Session session) {
		this((OptionsPanel)com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(OptionsPanel.TYPE), session);
	}
	
	public OptionsScreen(OptionsPanel panel, com.elvovex.lib.gear.daemon.Session session) {
		super(panel);
		// Resolved in the constructor so the panel has its contents before the screen is shown.
		panel.resolve(session);
	}
	
	public OptionsPanel getPanel() {
		return (OptionsPanel)super.getPainter();
	}
	
	public static void show(com.elvovex.lib.gear.daemon.Session session) {
		// set screen to show options page and resolve session
		OptionsScreen screen = new OptionsScreen(session);

		// activate screen
		com.elvovex.lib.dialog.UiFactory.getCurrent().draw(screen);
	}

	/**
	 * Returns the panel, so the painter is always the OptionsPanel given at construction.
	 */
	@Override
	public com.elvovex.lib.ui.view.Painter getPainter() {
		return this.getPanel();
	}
	
}

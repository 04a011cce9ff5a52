/*
 * Concrete admin controller that keeps the session and close listener handed in by AdminFrame and
 * builds its window only when painted. Painting resolves the admin panel, wraps it in an
 * ActionDialog together with the stored session, and shows it inside a titled button window drawn
 * into the container.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Controller frame.
 * 
 */
public class AdminControllerFrame extends AdminControllerBase {

	private Session config;
	
	/**
	 * Package-visible so AdminControllerAction can refresh it; it stays null until the first
	 * paint, and each paint replaces it with a new window.
	 */
	Button window;
	CloseListener closeListener;

	public AdminControllerFrame() {
		this(Environment.DEFAULT);
	}
	
	public AdminControllerFrame(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public void setCloseListener(CloseListener listener) {
		this.closeListener = listener;
	}
	
	@Override
	public void resolve(Session config) {
		this.config = config;
	}
	
	@Override
	public void paint(Widget container, int x, int y) {
		ActionDialog dialog = new ActionDialog((AdminPanel)resolve(AdminPanel.FACTORY), config);
		dialog.setListener(new AdminControllerAction(this));
		
		window = new Button(getContext().getLayoutMetrics());
		window.setTitle("Admin Controller");
		window.setLabel(UiFactory.newGrid(UiFactory.newSplitLeft(dialog, 3), 400, 390));
		container.draw(window);
	}

}

/*
 * Window wrapper that ties an admin controller to a session and forwards the controller's close
 * event to an optional CloseHandler. Both constructors register an AdminFrameListener on the
 * controller and then pass it the session. The static show method builds a frame through the
 * default view resolver, attaches the handler and draws the frame on the current UI.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Admin frame.
 * 
 */
public class AdminFrame extends ViewProvider {

	public AdminFrame(Session config) {
		this((AdminControllerBase)DelegatingView.DEFAULT.resolve(AdminControllerBase.FACTORY), config);
	}
	
	public AdminFrame(AdminControllerBase controller, Session config) {
		super(controller);
		
		controller.setCloseListener(new AdminFrameListener(this));
		controller.resolve(config);
	}
	
	public AdminControllerBase getController() {
		return (AdminControllerBase)super.getPainter();
	}
	
	CloseHandler closeHandler;

	public static void show(Session config, CloseHandler closeHandler) {
		AdminFrame frame = new AdminFrame(config);
		frame.setCloseHandler(closeHandler);
		UiFactory.getCurrent().draw(frame);
	}
	
	public AdminFrame setCloseHandler(final CloseHandler closeHandler) {
		this.closeHandler = closeHandler;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getController();
	}

}

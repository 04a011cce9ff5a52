package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Controller that pilots the promo generator view panel.
 */
public class PromoGeneratorController extends ViewProvider {
	
	/**
	 * Resolves the view through the shared cache under PromoGeneratorView.FACTORY, so the cast
	 * holds only while that key's factory builds a PromoGeneratorView.
	 */
	public PromoGeneratorController() {
		this((PromoGeneratorView)DelegatingView.DEFAULT.resolve(PromoGeneratorView.FACTORY));
	}
	
	public PromoGeneratorController(PromoGeneratorView view) {
		super(view);
	}
	
	/**
	 * The session is handed to the view before the screen is shown, so the type list is already
	 * filled when it first appears.
	 */
	public static void open(Session context) {
		// create the controller that manages the panel
		PromoGeneratorController controller = new PromoGeneratorController();

		// pass in the session required to fill the panel
		controller.refresh(context);
		
		// show the controller
		UiFactory.getCurrent().draw(controller);
	}
	
	/**
	 * The cast is valid because both constructors pass only a PromoGeneratorView to the
	 * superclass.
	 */
	public PromoGeneratorView getView() {
		return (PromoGeneratorView)super.getPainter();
	}

	public void refresh(Session context) {
		getView().resolve(context);
	}
	
	@Override
	public Painter getPainter() {
		return getView();
	}

}

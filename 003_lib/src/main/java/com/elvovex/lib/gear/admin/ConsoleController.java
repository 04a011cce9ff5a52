package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Controller is just synchronizing the view (console) with the model. This is really easy in 
 * the case of a terminal as the model just sends text commands and receives output via text.
 * 
 */
public class ConsoleController extends DelegatingView {

	/**
	 * Stays null until setModel is called; sending a command needs it set.
	 */
	MetaService model;
	
	public ConsoleController() {
		// Resolves the console from the default cache; the key must yield an AbstractConsole.
		this((AbstractConsole)DEFAULT.resolve(AbstractConsole.FACTORY));
	}
	
	public ConsoleController(AbstractConsole console) {
		this(console, null);
	}
		
	/**
	 * The command listener is attached before the model is set, so typed commands go through this
	 * controller.
	 */
	public ConsoleController(AbstractConsole console, MetaService model) {
		super(console);
		
		// handler
		console.setCommandListener(new ConsoleInputListener(this));

		// update model (!)
		setModel(model);
	}
	
	/**
	 * The context passed to super is the console, so this cast holds.
	 */
	public AbstractConsole getConsole() {
		return (AbstractConsole)super.getContext();
	}
	
	/**
	 * May be swapped at any time; the next command uses the new model.
	 */
	public void setModel(final MetaService model) {
		this.model = model;
	}

	@Override
	public ViewHost getContext() {
		return getConsole();
	}

}

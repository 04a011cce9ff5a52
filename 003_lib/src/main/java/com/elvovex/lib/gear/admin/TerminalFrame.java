package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Terminal frame window.
 * 
 */
public class TerminalFrame extends TerminalFrameBase {

	/**
	 * Built once in the constructor; every paint reuses it.
	 */
	private final Button window;
	private final ConsoleController console;
	
	public TerminalFrame() {
		this(Environment.DEFAULT);
	}
	
	public TerminalFrame(ViewCache cache) {
		super(cache);
		
		// console
		console = new ConsoleController((AbstractConsole)resolve(AbstractConsole.FACTORY));
			
		// window
		window = new Button(getContext().getLayoutMetrics());
		window.setTitle("Terminal");
		window.setLabel(UiFactory.newBoxed(console, 20, 520));
		window.setListener(new TerminalFrameListener(this));
	}

	boolean savedState;
	boolean savedStateAlt;
	private boolean painted;

	/**
	 * Stores the debug and trace flags before changing them, so the window's listener can restore
	 * them. Painting again while the flags are still changed keeps the stored values.
	 */
	@Override
	public void paint(Widget container, int width, int height) {
		// remember and disable debug
    	if (!painted || DebugFlags.isDebug() || !DebugFlags.isTrace()) {
    		savedState = DebugFlags.isDebug();
    		savedStateAlt = DebugFlags.isTrace();
    		painted = true;
    	}
    	DebugFlags.setDebug(false);
    	DebugFlags.setTrace(true);
		
    	// set layer
    	container.draw(window);
	}
	
	/**
	 * Sends the model to the console; the next command uses it.
	 */
	@Override
	public void setModel(MetaService model) {
		console.setModel(model);
	}
	
}

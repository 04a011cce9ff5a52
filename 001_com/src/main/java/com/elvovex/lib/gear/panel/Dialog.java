package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.base.ui.component.PanelComponent;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Base type for dialogs; concrete ones come from the provider registered under FACTORY.
 */
public abstract class Dialog extends PanelComponent {

	public static final ComponentType FACTORY = new DialogFactory();
	
	protected Dialog(EditorListener base) {
		super(base);
	}

	/**
	 * The closer is the callback the dialog uses when it closes.
	 */
	public abstract void show(DialogCloser closer);
	
	public abstract void update(Settings settings, Component first, Component second);

}

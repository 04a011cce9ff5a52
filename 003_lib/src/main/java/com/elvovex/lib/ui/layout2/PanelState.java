package com.elvovex.lib.ui.layout2;

/**
 * The detail state of a screen panel; it is also the view (model) of the option menu's item handles.
 */
public interface PanelState extends com.elvovex.lib.app.ui.toolkit.spi.view.HandleView {

	// defined by superclass
	
}

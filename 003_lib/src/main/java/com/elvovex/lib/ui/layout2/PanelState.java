package com.elvovex.lib.ui.layout2;

/**
 * The detail state of a screen panel.
 */
public interface PanelState extends com.elvovex.lib.ui.app.toolkit.spi.view.ViewState {

	// defined by superclass
	
}

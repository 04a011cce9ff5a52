/*
 * Panel button on a ScreenBar whose label is the single child of its item view, read and replaced
 * by getLabel and setLabel. The graphic panel, surface and host accessors all return that same
 * ScreenBar.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.ScreenBar;
import com.elvovex.lib.ui.layout2.Stage;

/**
 * A button that shows a given label.
 * 
 */
public class ToggleButton extends BasePanel {
	
	public ToggleButton(ScreenBar screen) {
		this(screen, null);
	}
	
	public ToggleButton(ScreenBar screen, Component label) {
		super(screen);
		
		if (label != null) {
			setLabel(label);
		}
	}
	
	public ScreenBar getText() {
		// Must call super, since getGraphicPanel is overridden to return this method.
		return (ScreenBar) super.getGraphicPanel();
	}
	
	@Override
	public Component getLabel() {
		return getItemView().getChildWidget();
	}
	
	@Override
	public void setLabel(Component value) {
		getItemView().setChild(value);
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public Stage getGraphicPanel() {
		return getText();
	}

	@Override
	public Frame getSurface() {
		return getText();
	}

	@Override
	public EventSource getHost() {
		return getText();
	}

}

/*
 * Push button whose content is one label component, kept as a child of the inherited list. Every
 * convenience constructor ends in the six-argument one, which hands the panel to the base class,
 * then applies type, title and disabled flag, attaches a non-null label and installs the listener
 * last. The screen root, graphic panel, surface and host accessors all return the same ScreenMenu,
 * and setLayer rebinds that host from the toolkit's layout metrics before the base class handles
 * the layer.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Screen;
import com.elvovex.lib.ui.layout2.ScreenMenu;
import com.elvovex.lib.ui.layout2.Stage;

/**
 * A simple push button. The content is defined by a given label component.
 * 
 */
public class Button extends BaseMenu {
	
	private Component label; // a component (such as an icon) shown as the content of the button
	
	public Button() {
		this(ToolkitHolder.getInstance().getLayoutMetrics(), null, null, null, null, false);
	}
	
	public Button(CharSequence title, Component label, ButtonListener instanceListener) {
		this(ToolkitHolder.getInstance().getLayoutMetrics(), null, title, label, instanceListener, false);
	}

	public Button(ScreenMenu panel) {
		this(panel, null, null, null, null, false);
	}

	public Button(ScreenMenu panel, CharSequence title) {
		this(panel, null, title, null, null, false);
	}

	public Button(ScreenMenu panel, MessageType type, CharSequence title, Component label, ButtonListener instanceListener, boolean disabled) {
		super(panel);

		// set values
		setType(type);
		setTitle(title);
		setDisabled(disabled);
		if (label != null) {
			setLabel(label);
		}
		
		// options listener
		setListener(instanceListener);
	}
	
	public ScreenMenu getComponent() {
		// Must call super explicitly: getScreenRoot is overridden below to return this method, so
		// an unqualified call would recurse.
		return (ScreenMenu) super.getScreenRoot();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		setHost(layer, layer.getLayoutMetrics());
		super.setLayer(layer);
	}
	
	@Override
	public Component getLabel() {
		return label;
	}
	
	@Override
	public void setLabel(Component label) {
		// Detaching the old label first keeps at most one label child; passing null only detaches.
		if (this.label != null) {
			getList().removeChild(this.label);
		}
		
		this.label = label;
		
		if (this.label != null) {
			getList().addChild(this.label);
		}
	}
	
	@Override
	public Screen getScreenRoot() {
		return getComponent();
	}

	@Override
	public Stage getGraphicPanel() {
		return getComponent();
	}

	@Override
	public Frame getSurface() {
		return getComponent();
	}

	@Override
	public EventSource getHost() {
		return getComponent();
	}
	

}

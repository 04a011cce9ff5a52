package com.brineno.app.ui.dialog2;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.component.ComponentGroup;
import com.elvovex.lib.core.ui.component.widget.container.BoxContainer;

public class VerticalBox extends BoxContainer {
	
	/**
	 * Vertical box container built with a null second argument.
	 */
	public VerticalBox(ComponentGroup items) {
		super(Orientation.VERTICAL, null, items);		
	}

}

package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.layout.geom.Dimension2;
import com.elvovex.lib.core.ui.component.ComponentGroup;
import com.elvovex.lib.core.ui.component.widget.container.BoxContainer;

public class VerticalBox extends BoxContainer {
	
	/**
	 * Vertical box container built with a null second argument.
	 */
	public VerticalBox(ComponentGroup items) {
		super(Dimension2.VERTICAL, null, items);		
	}

}

/*
 * Component type whose shared EMPTY_SIZE gives sizers a zero default.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.gui.container.Component;

public interface Measurable extends Component {
	
	/** An empty size: 0.  */
	public static final Size EMPTY_SIZE = new ZeroSize();
	
}

/*
 * A ViewHost whose view must also be a Parent. The package-private getCore casts getView() to
 * Parent on each call.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;

public abstract class ControlHost extends ViewHost {
	
	protected ControlHost(ViewCache cache) {
		super(cache);
	}
	
	@Override
	public abstract Component getView();

	Parent getCore() {
		return (Parent) getView();
	}

}

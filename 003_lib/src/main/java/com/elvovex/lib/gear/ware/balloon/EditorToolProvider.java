/*
 * Base factory whose key is fixed to EditorTool.FACTORY; subclasses cannot override getKey.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class EditorToolProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return EditorTool.FACTORY;
	}

}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type whose editor factory is a CountdownFactory.
 */
class TextDescriptor extends ViewType {
	
	public AbstractTextFactory createEditor() {
		return new CountdownFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createEditor();
	}

}

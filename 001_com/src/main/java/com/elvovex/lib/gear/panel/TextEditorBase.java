package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.base.ui.component.WidgetComponent;

/**
 * Base type for text editors; concrete ones come from the provider registered under FACTORY.
 */
public abstract class TextEditorBase extends WidgetComponent {

	public static final ComponentType FACTORY = new TextEditorFactory();
	
	protected TextEditorBase(EditorListener base) {
		super(base);
	}

	public abstract void setText(CharSequence text);
	
}

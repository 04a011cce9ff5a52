package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.TextWidget;

/**
 * This is a common tag interface for components holding text,
 * for example a text box or text editor.
 */
public interface TextInput extends TextWidget {
	
}

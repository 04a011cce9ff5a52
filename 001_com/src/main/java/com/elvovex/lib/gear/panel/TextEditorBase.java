/*
 * Abstract host whose only operation is setText; FACTORY resolves, through TextEditorBuilder, to
 * TextEditor, which TextField wraps.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class TextEditorBase extends ViewHost {

	public static final ViewKey FACTORY = new TextEditorFactory();
	
	protected TextEditorBase(ViewCache base) {
		super(base);
	}

	public abstract void setText(CharSequence text);
	
}

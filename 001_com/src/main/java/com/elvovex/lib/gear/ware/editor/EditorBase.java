/*
 * Abstract base for editor app windows that hands the app context to AppWindow and holds the one
 * shared editor kind that factories report.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.app.AppContext;
import com.elvovex.lib.base.layout.app.AppKind;
import com.elvovex.lib.base.layout.app.AppWindow;

public abstract class EditorBase extends AppWindow {

	/**
	 * The default editor kind.
	 */
	public static final AppKind DEFAULT_KIND = new EditorKind();
	
	protected EditorBase(AppContext editor) {
		super(editor);
	}
	
}

package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.app.AppKind;
import com.elvovex.lib.base.layout.app.AppPartFactory;

/**
 * Factory base whose kind is always EditorBase.DEFAULT_KIND, whatever the subclass.
 */
public abstract class EditorKindBase implements AppPartFactory {

	/**
	 * This method is guaranteed NOT to fail.
	 */
	@Override
	public final AppKind getKind() {
		return EditorBase.DEFAULT_KIND;
	}
	
}

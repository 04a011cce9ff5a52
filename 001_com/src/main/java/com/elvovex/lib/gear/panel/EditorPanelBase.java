/*
 * Abstract view host for editor panels; the document panel resolves its static key to build its
 * game view, and subclasses supply content, selection, enabled state and a callback.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class EditorPanelBase extends ViewHost {
	
	public static final ViewKey FACTORY = new EditorPanelFactory();

	protected EditorPanelBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setContent(GearHandle gear, Surface content);
	
	public abstract void setSelected(boolean selected);
	
	public abstract void setEnabled(boolean editable);
	
	public abstract void setCallback(EditorCallback callback);
	
}

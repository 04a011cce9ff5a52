/*
 * Abstract media editor host. Its FACTORY key lets views resolve the concrete editor, and
 * subclasses receive the shared DrawController through setMediaHandler.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class MediaEditorBase extends ViewHost {

	/**
	 * One shared key instance. MediaEditorViewFactoryBase.getKey returns it.
	 */
	public static final ViewKey FACTORY = new MediaEditorViewFactory();

	protected MediaEditorBase(ViewCache context) {
		super(context);
	}

	public abstract void setMediaHandler(DrawController handler);

}

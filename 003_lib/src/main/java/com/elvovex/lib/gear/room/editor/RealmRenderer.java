/*
 * Abstract view that draws one realm through render. RENDERER_FACTORY is the key RealmAdminPanel
 * resolves for its renderer.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.room.RoomInfo;

public abstract class RealmRenderer extends ViewHost {

	public static final ViewKey RENDERER_FACTORY = new RealmRendererFactory();

	protected RealmRenderer(ViewCache cache) {
		super(cache);
	}
	
	public abstract void render(RoomInfo realm);
	
}

/*
 * Abstract outcome view registered under its type key; update receives the flag that decides which
 * outcome is shown.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.Flag;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class VictoryView extends ViewHost {

	public static final ViewKey type = new VictoryViewType();
	
	protected VictoryView(ViewCache parent) {
		super(parent);
	}

	public abstract void update(Flag result);
	
}

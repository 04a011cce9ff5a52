/*
 * Abstract view handle registered under EVENT_TYPE; each subclass implements showDetail, which
 * takes a Session.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class RankEventBase extends ViewHandle {
	  
	public final static ViewKey EVENT_TYPE = new PanelType();

    protected RankEventBase(ViewCache context){
    	super(context);
    }
    
	public abstract void showDetail(Session session);

}

package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.base.ui.module.ModuleContext;
import com.elvovex.lib.base.ui.module.ModuleType;
import com.elvovex.lib.base.ui.module.ServiceModule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Service module base for rank events. Implementations show the detail for a given session.
 */
public abstract class RankEventBase extends ServiceModule {
	  
	public final static ModuleType EVENT_TYPE = new PanelType();

    protected RankEventBase(ModuleContext context){
    	super(context);
    }
    
	public abstract void showDetail(Session session);

}

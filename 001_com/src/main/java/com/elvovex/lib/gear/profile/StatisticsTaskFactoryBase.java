package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.module.AbstractModule;
import com.elvovex.lib.base.gui.module.ModuleBase;
import com.elvovex.lib.base.gui.module.ModuleFactory;
import com.elvovex.lib.shape.ShapeGroup;
import com.elvovex.lib.gear.account.TrafficCounters;

public abstract class StatisticsTaskFactoryBase extends AbstractModule {

    /**
     * One shared factory for all statistics modules, returned by every provider's getFactory.
     */
    public static final ModuleFactory FACTORY = new StatisticsFactory();

	protected StatisticsTaskFactoryBase(ModuleBase base) {
		super(base);
	}
	
	/**
	 * Rebuilds the module's view from the counters, the registered total and the map shapes.
	 */
	public abstract void generate(TrafficCounters statistics, long total, ShapeGroup map);

}

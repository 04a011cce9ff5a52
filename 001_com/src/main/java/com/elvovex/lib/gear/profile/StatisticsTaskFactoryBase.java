/*
 * Base of the statistics views. FACTORY is the one shared key that providers report, and
 * subclasses implement generate to fill their view from traffic counters, a total and a map shape
 * group.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.shape.map.ShapeGroup;
import com.elvovex.lib.gear.account.TrafficCounters;

public abstract class StatisticsTaskFactoryBase extends ViewHost {

    public static final ViewKey FACTORY = new StatisticsFactory();

	protected StatisticsTaskFactoryBase(ViewCache base) {
		super(base);
	}
	
	public abstract void generate(TrafficCounters statistics, long total, ShapeGroup map);

}

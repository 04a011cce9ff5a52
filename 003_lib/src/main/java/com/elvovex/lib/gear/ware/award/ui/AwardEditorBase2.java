/*
 * Contract for a view that shows one award together with a gain and a CalendarTime, set through
 * setAward, setGain and setTint; FACTORY is the key used to resolve it.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.clock.CalendarTime;

public abstract class AwardEditorBase2 extends ViewHost {
	
	public final static ViewKey FACTORY = new AwardEditorFactory();
	
	protected AwardEditorBase2(ViewCache cache) {
		super(cache);
	}

	public abstract void setAward(Award award);
	
	public abstract void setGain(long gain);

	public abstract void setTint(CalendarTime info);
	
}

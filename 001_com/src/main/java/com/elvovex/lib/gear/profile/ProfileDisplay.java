package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignContext;
import com.elvovex.lib.core.layout.design.DesignType;
import com.elvovex.lib.core.layout.design.ViewDesign;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Design that displays a user profile.
 */
public abstract class ProfileDisplay extends ViewDesign {

	/**
	 * Shared type key used to look up and create profile displays.
	 */
	public static final DesignType TYPE = new ProfileDisplayType(); 
	
	protected ProfileDisplay(final DesignContext context) {
		super(context);
	}

	public abstract void setModel(final ProfileDisplayModel model);

	public abstract void setGear(final Session gear);

	public abstract void setGearInfo(final GearConfig gearInfo);
	
}

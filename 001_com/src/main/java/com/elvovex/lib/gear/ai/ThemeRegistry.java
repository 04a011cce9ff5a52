/*
 * Keeps one registered surface per gender and hands it out. A null gender is treated as O, and an
 * empty GUI surface is returned when nothing is registered. getView caches one proxy and aligned
 * icon per gender.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;

public final class ThemeRegistry {
	
	/**
	 * Indexed by gender ordinal and sized to hold every gender.
	 */
	private static final Surface[] overrides = new Surface[Gender.getAll().length]; 
	
	private static int updates = 0;
	
	/**
	 * Registers gender drawables.
	 */
	public static void register(Surface malem, Surface female, Surface other) {
		// Any argument may be null; resolve then falls back to an empty surface for that gender.
		overrides[Gender.M.ordinal()] = malem;
		overrides[Gender.F.ordinal()] = female;
		overrides[Gender.O.ordinal()] = other;
		
		updates = MathUtil.min(1, updates + 1);
	}
	
	static Surface resolve(Gender gender) {
		Surface target = overrides[(gender != null) ? gender.ordinal() : Gender.O.ordinal()];
		
		// default when nothing was registered for the gender
		if (target == null) {
			// The empty surface is not stored in overrides, so a later register call still takes
			// effect.
			target = GuiFactory.createEmpty();
		}
		
		return target;
	}
	
	private static final ProxyPict[] views = new ProxyPict[overrides.length];
	private static final AlignedIcon[] icons = new AlignedIcon[overrides.length];
	
	@Deprecated
	public static ProxyPict getView(Gender gender) {
		int key = (gender != null) ? gender.ordinal() : Gender.O.ordinal();
		
		ProxyPict view = views[key];
		if (view == null) {
			icons[key] = new AlignedIcon();
			view = new ProxyPict(icons[key]);
			views[key] = view;
		}
		
		// Runs on every call, not only on creation, so an existing view picks up a newer
		// registration the next time getView is called.
		icons[key].setDelegate(resolve(gender));
		
		return view;
	}
}

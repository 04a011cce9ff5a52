package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.core.image.Proxy;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.locale.person.gender.Gender;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.core.ui.layout.Aligned;

public final class ThemeRegistry {
	
	private static final Drawable[] overrides = new Drawable[Gender.getConstants().length]; 
	
	private static int updates = 0;
	
	/**
	 * Registers gender drawables.
	 */
	public static void register(Drawable malem, Drawable female, Drawable other) {
		overrides[Gender.M.ordinal()] = malem;
		overrides[Gender.F.ordinal()] = female;
		overrides[Gender.O.ordinal()] = other;
		
		updates = MathUtil.min(1, updates + 1);
	}
	
	static Drawable resolve(Gender gender) {
		Drawable target = overrides[(gender != null) ? gender.ordinal() : Gender.O.ordinal()];
		
		// default when nothing was registered for the gender
		if (target == null) {
			target = ElementFactory.getCenter();
		}
		
		return target;
	}
	
	private static final Proxy[] views = new Proxy[overrides.length];
	
	@Deprecated
	public static Proxy getView(Gender gender) {
		int key = (gender != null) ? gender.ordinal() : Gender.O.ordinal();
		
		Proxy view = views[key];
		if (view == null) {
			view = new Proxy(new Aligned());
			views[key] = view;
		}
		
		((Aligned)view.getDelegate()).setDrawable(resolve(gender));
		
		return view;
	}
}

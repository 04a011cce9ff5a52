package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * getKey is final so every subclass registers under TrayIconSettingBase.factory.
 */
public abstract class TrayIconSettingProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return TrayIconSettingBase.factory;
	}
}

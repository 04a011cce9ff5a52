/*
 * Base for ProfileEditorController factories; the final getKey makes every subclass report
 * ProfileEditorController.TYPE.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileEditorProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProfileEditorController.TYPE;
	}
}

/*
 * Button handler that flips the current locale between the special KEYS display and the user's
 * configured locale, then asks the panel's refresh listener to redraw.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.gear.daemon.state.UserSettings;

class ToggleKeysAction extends AbstractImageButtonListener {

	final UserSettings context;

	final TranslationPanel panel;

	ToggleKeysAction(TranslationPanel panel, UserSettings context) {
		this.panel = panel;
		this.context = context;
	}

    @Override
    public void onRelease() {
        // Any locale other than KEYS, including one loaded from a test file, switches to KEYS.
        // From KEYS the locale returns to the one in the settings.
        if (LocaleContext.KEYS.equals(LocaleContext.getCurrent())) {
            LocaleContext.setCurrent(context.getLocale());
        } else {
            LocaleContext.setCurrent(LocaleContext.KEYS);
        }

        // show translations again...
        panel.refreshListener.refresh();
    }

}

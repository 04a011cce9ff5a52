package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

// toggle for the system tray icon
public class TrayIconToggleSetting extends TrayIconSettingBase {
	/**
	 * Created in applySettings; null until then, so getView returns null before it.
	 */
	Toggle toggle;
	
	public TrayIconToggleSetting() {
		this(Environment.DEFAULT);
	}
	
	public TrayIconToggleSetting(ViewCache context) {
		super(context);
	}

	@Override
	public Component getView() {
		return this.toggle;
	}

	@Override
	public void applySettings(Session settings, boolean highlight) {
		// create button
		this.toggle = new Toggle(getContext().getNotifier());
		// Highlight only changes the enablement style, not behavior.
		toggle.propagateState(highlight ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
		toggle.setListener(new TrayIconToggleListener(this, settings));
		// The initial checked state mirrors the facade's suppressed flag.
		toggle.setChecked(BootController.displayFacade.isDaemonInstalled());
	}

	/**
	 * Captures the checked state now; the task is scheduled 500 ms later and reads the toggle
	 * again when it runs.
	 */
	void startOrStop(Session settings) {
		// show "starting..." or "stopping..."
		TextBlock progress = Alerts.createText((CharSequence) (Messages.translate(toggle.isChecked() ? "starting[i18n]: starting" : "stopping[i18n]: stopping") + "..."));
		boolean enabling = toggle.isChecked();
		TrayIconEnableCallback callback = new TrayIconEnableCallback(this, progress, enabling);
		BootController.systemInfo.schedule(new TrayIconEnableTask(this, 500, settings, callback));
	}

}

/*
 * Supplies the graphics, input, display and audio services. Each comes from the Components layout
 * context while one exists and from BootSettings otherwise, so the source switches when
 * Components.init or shutdown runs.
 */
package com.elvovex.lib.layout;

import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.system.device.service.Animator;
import com.elvovex.lib.boot.system.device.service.Audio;
import com.elvovex.lib.boot.system.device.service.Display;
import com.elvovex.lib.boot.system.render.GraphicsService;
import com.elvovex.lib.ui.layout.widget.frame.LayoutContext;

public final class Services {

	// Graphics (falls back to the boot services without a layout context).
	public static GraphicsService getGraphics() {
		LayoutContext context = Components.getContext();
		if (context != null) {
			return context.getGraphics();
		}
		// Graphics falls back to BootSettings.FontReader, while the other three getters fall back
		// to BootSettings.Devices.
		return BootSettings.FontReader.getGraphics();
	}

	// Input.
	public static Animator getInput() {
		LayoutContext context = Components.getContext();
		if (context != null) {
			return context.getInput();
		}
		return BootSettings.Devices.getInput();
	}

	// Display.
	public static Display getDisplay() {
		LayoutContext context = Components.getContext();
		if (context != null) {
			return context.getDisplay();
		}
		return BootSettings.Devices.getDisplay();
	}

	// Audio.
	public static Audio getAudio() {
		LayoutContext context = Components.getContext();
		if (context != null) {
			return context.getAudio();
		}
		return BootSettings.Devices.getAudio();
	}

}

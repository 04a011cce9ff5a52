/*
 * Main menu screen built on a SlotScreen, by default a new HomeMenu; launch opens the menu for any
 * given slot screen.
 */
package com.brineno.app.screen;

import com.brineno.app.mapdownload.HomeMenu;
import com.elvovex.lib.gear.mainmenu.MenuScreen2;

public final class Launcher extends MenuScreen2 {
	Launcher() {
		this(new HomeMenu());
	}
	
	Launcher(SlotScreen slot) {
		super(slot, true, false);
	}
	
	@Override
	public void buildMenu() {
		new Launcher().openMenu();
	}

	public static void launch(SlotScreen slot) {
		new Launcher(slot).openMenu();
	}
}

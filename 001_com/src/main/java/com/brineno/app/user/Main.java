package com.brineno.app.user;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.boot.plaf.impl.desktop.Launcher;
import com.elvovex.lib.boot.plaf.impl.desktop.DesktopPlatform;

/**
 * The launchable desktop app starter class for "Age of Conquest". 
 */
public final class Main  {

	/**
	 * Private so the starter cannot be instantiated; only main is used.
	 */
	private Main() {
		// utility class
	}
	
    public static void main(String[] args) {
    	// Arguments are passed through unchanged, and the meaning of the trailing true and 1L is
    	// left to the launcher.
    	Launcher.launch(new BrineNoApp(), Main.class, args, new DesktopPlatform(), true, 1L);
    }
    
}

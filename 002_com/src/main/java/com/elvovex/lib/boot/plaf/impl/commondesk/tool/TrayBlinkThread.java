/*
 * Background loop that animates a SystemTrayIcon and repeats its last message. About every 10 ms
 * it reads disposed, state and stateTime under the tray's lock, and it returns once disposed is
 * set. In state 0 it shows the normal icon. In any other state it alternates between the alternate
 * and normal icons on a 1200 ms cycle counted from stateTime, and re-shows the last message each
 * time repeatInterval has passed. showIcon records which icon was last set, so setImage is called
 * only on a change.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.log.Log;

import java.awt.Image;
import java.awt.TrayIcon;

final class TrayBlinkThread extends Thread {

	final SystemTrayIcon tray;
	
    TrayBlinkThread(SystemTrayIcon tray) {
		this.tray = tray;
	}

	public void run() {
		boolean showIcon = true;
		while (true) {
	        final Image image;
	        
	        // what state?
	        int mystate;
	        long mystateTime;
	        boolean mydisposed;         
			synchronized(tray.lock) {
				mydisposed = tray.disposed;
				mystate = tray.state;
				mystateTime = tray.stateTime;			
			}
			if (mydisposed) return;
            
            if (mystate == 0) {
            	// restore the normal icon if needed
            	if (!showIcon) {
            		image = tray.iconImage;
            		showIcon = true;
            	} else {
                    image = null;            		
            	}
            } else {
	            long time = (System.nanoTime() / 1000000);
	            long d = time - mystateTime;
            	// blink: toggle between normal & alternate icon
	            long p = 1200;
	            // d counts milliseconds since the state began; d % 1200 below 600 selects the
	            // alternate icon. For example, d = 1900 gives 700, which selects the normal icon.
	            if ((int) (d % p) < (p / 2)) {
	            	if (showIcon) {
	            		image = tray.alternateIconImage;
	            		showIcon = false;
	            	} else {
	            		image = null;
	            	}
	            } else {
	            	if (!showIcon) {
	            		image = tray.iconImage;
	            		showIcon = true;
	            	} else {
	                    image = null;            		
	            	}
	            }
	            
	            // re-display message if timer is set
	            if ((tray.lastTitle != null) && (tray.lastText != null) &&
	            		(tray.repeatInterval != 0L) && (System.nanoTime() / 1000000) - tray.lastMessageTime >= tray.repeatInterval) {
	            	// next repeat starts at repeatInterval after the LAST message, not at the CURRENT time
	            	tray.lastMessageTime += tray.repeatInterval;
	                tray.trayIcon.displayMessage(tray.lastTitle, tray.lastText, TrayIcon.MessageType.NONE);
	            }            	
            }
            
            if (image != null) {
            	try {
             		tray.trayIcon.setImage(image);
                } catch (Throwable t) {
                    System.err.println("System tray message display error: " + t);
                    t.printStackTrace();
                }
            }
            
            // time we wait until the next iteration
            try {
				sleep(10);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop keeps running and ends only through
				// disposed.
				Log.warn("Error during sleep.", e);
			}
		}					
	}

}

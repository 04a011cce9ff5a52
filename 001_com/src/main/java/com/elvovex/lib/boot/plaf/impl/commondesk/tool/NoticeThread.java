package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.Image;
import java.awt.TrayIcon;

/**
 * Background loop that blinks the icon while the state is non-zero and repeats the current notice;
 * ends once the tray is stopped.
 */
final class NoticeThread extends Thread {

	final SystemTrayIcon tray;
	
	NoticeThread(SystemTrayIcon systemTrayIcon) {
		tray = systemTrayIcon;
	}

	public void run() {
		
		// alert starts normal icon
		boolean iconWasNormal = true;

		while (true) {
			boolean closed;
			int state;
			long stateChangeTime;

			synchronized(tray.lock) {
				closed = tray.stopped;
				state = tray.state;
				stateChangeTime = tray.stateTime;
			}
		    	
	    	// Checked every pass, so the thread ends within about one sleep after dispose().
	    	if (closed) {
	    		// all done!!!!
	    		return;
	    	}
	    	
    		Image newImage = null;

    		if (state == 0) {
    			// no state - normal icon if needed
    			if (!iconWasNormal) {
    				// switch to normal icon!
    				newImage = tray.iconImage;
    				iconWasNormal = true;
    			}
    		}
    		else {
    			// state not 0 - alert icon depending on blinking state

    			// the toggle interval (in milliseconds)
    			long toggleTime = 1200;
    			
    	        // blink	        			
	    		// calculate on/off based on the time
    			long toggleMillis = (System.nanoTime() / (1000 * 1000) - stateChangeTime);
			    // With 1200 ms, the first 600 ms of each cycle show the alert image and the next
			    // 600 ms the normal one, e.g. 1300 ms after the change is the alert phase.
			    if ((int)(toggleMillis % toggleTime) < toggleTime / 2) {
			    	// blink - switch icon if still normal
			    	if (iconWasNormal) {
			    		newImage = tray.altIconImage;
			    		iconWasNormal = false;
			    	}
			    }
			    else {
			    	// normal - switch icon if not already normal
			    	if (!iconWasNormal) {
			    		newImage = tray.iconImage;
			    		iconWasNormal = true;
			    	}
			    }

			    
			    // check notice repeat interval and time if we have to update the notice text
	    		if (tray.messageTitle != null && tray.messageText != null) {
	    			// Messages repeat only while in an alert state, since this block is inside the
	    			// non-zero state branch.
	    			if (tray.repeatInterval != 0) { // 0 = NEVER
		    			long dt = (System.nanoTime() / (1000 * 1000) - tray.messageTime);
		    			if (dt >= tray.repeatInterval) {
		    				// need repeat/redisplay (and adjust message time)
		    				tray.messageTime += tray.repeatInterval;
		    				tray.trayIcon.displayMessage(tray.messageTitle, tray.messageText, TrayIcon.MessageType.NONE);
		    			}
	    			}
	    		}
    		}
    		
    		
    		// anything to set?
    		if (newImage != null) {
            	try {
		    		// change actual icon
					tray.trayIcon.setImage(newImage);
				}
	        	catch (Throwable e) {
	        		// catch problems
	        		System.err.println("System tray message display error: " + e);
	        		e.printStackTrace();
				}
    		}
    		
            // sleep to make sure it doesn't just hammer the CPU
			// must be less than blink (so both are shown!)
            try {
				// 10 ms is far below the 600 ms half-cycle, so both images are always shown.
				Thread.sleep(10);
			} 
            catch (InterruptedException ex) {
            	Log.warn("Error during sleep.", ex);
			}
		}
	}
}

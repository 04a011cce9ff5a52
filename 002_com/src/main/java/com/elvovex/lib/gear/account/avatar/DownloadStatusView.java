/*
 * Drives and paints the download panel. On each update it compares queue activity against the
 * panel's downloading flag and acts only when the two differ. It paints the panel's backdrop
 * first, then its children.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.b.a.a.a.layout.MaxSizePanel;
import com.elvovex.lib.base.widget.toolkit.peer.screen.host.Host;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;

class DownloadStatusView extends MaxSizePanel {

    DownloadStatusView(DownloadPanel panel, Host host) {
        super(host);
        this.panel = panel;
    }
    
    final DownloadPanel panel;
    
	@Override
	public void update(TimeSource time) {
		super.update(time);
        
		// Active means at least one queued item and not quiet. For example, three queued items
		// with quiet true count as inactive.
		boolean active = panel.downloads.getQueue().size() > 0 && !panel.quiet; 
		if (active != panel.downloading) {
        	if (active) {
        		// start downloading
        		panel.downloading = true;
        		panel.getSession().getUi().getWindow().getToolbar().setDownloading(true);
        	}
        	else {
        		// finished downloading
        		panel.downloading = false;
        		panel.getSession().getUi().getWindow().getToolbar().setDownloading(false);
        		// Clearing the queue here means the next update sees size 0, so quiet turning off
        		// again does not restart the activity.
        		panel.downloads.getQueue().getItems().clear();  // remove all items on the queue
        		// Muted when quiet, so setQuiet(true) ends the activity without a message.
        		if (!panel.quiet) panel.getSession().getUi().getWindow().getToolbar().showMessage(Messages.getMessage("DownloadsFinished[i18n]: Downloads Finished"));
        	}
        }	
    }
    
    @Override
    public void paint(TimedSource graphics) {
        int width = getWidth(); 
        int height = getHeight();
        
        // paint background
        panel.backdrop.draw(graphics, 0, 0, width, height);
        
        // paint children
        super.paint(graphics);
    }
    
}

/*
 * Action that reboots the LogsPanel's server. execute opens a dialog with the localized rebooting
 * text plus "..." and passes it, with this task and its uptimes array, to a RebootCallback that
 * closes it.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.base.widget.Action;

class RebootTask implements Action {

	final LogsPanel owner;
	final long[] uptimes;
	
	RebootTask(LogsPanel owner, long[] uptimes) {
		this.owner = owner;
		this.uptimes = uptimes;
	};
	
	@Override
	public void execute() { 
		TextField dialog = TextField.create(Messages.getMessage("rebooting[i18n]: rebooting") + "...");
		owner.server.reboot(new RebootCallback(this, dialog));
	}
}

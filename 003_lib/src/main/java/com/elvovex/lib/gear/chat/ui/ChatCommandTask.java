/*
 * Scheduled work that, when run, adds the message given at construction to its ChatPanel2 owner as
 * a chat entry.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.chat.entry.Message;

class ChatCommandTask extends ScheduledWork {
	
	final ChatPanel2 owner;   
	final Message command;

	ChatCommandTask(ChatPanel2 owner, Message command) {
		this.owner = owner;
		this.command = command;
	}

	@Override
	public void run() {
		owner.addEntry(command);
	}

}

package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.settings.ChatManager;

/** Finish work after account erase after a delay time. */
class EraseAccountFinish extends ScheduledWork {

	final EraseAccountTask owner;
	
	EraseAccountFinish(EraseAccountTask owner, long delay) {
		super(delay);
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// The progress text must close first; the session is flushed after it and chat is ended
		// last before notifying.
		owner.progress.refresh();

		// flush session
		owner.owner.owner.owner.owner.user.flush();
		
		// end chat client
		ChatManager.closeChat();
		
		// ok
		owner.owner.owner.owner.owner.user.getState().setMessage(Messages.translate("AccountErased[i18n]: Account Erased"));
		// Not null-checked; the view's listener must be set, which EraseAccountDialog's
		// constructor does.
		owner.owner.owner.owner.owner.listener.onDone();
	}
	
}

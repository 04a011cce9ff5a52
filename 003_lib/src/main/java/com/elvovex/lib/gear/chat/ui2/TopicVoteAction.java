/*
 * Release handler for the vote toggle, reporting a vote for the current group's topic when a group
 * is set.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class TopicVoteAction extends AbstractImageButtonListener {
	
	final TopicPanel panel;
	
	TopicVoteAction(TopicPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onRelease() {
		// answer or unanswer this topic!
		if (panel.group != null) {
			// The flag passed is the negation of isUnread; for example, an unread group sends
			// false.
			panel.listener.onTopicVote(panel.group.getTopicRef(), !panel.group.isUnread());
		}
	}
	
}

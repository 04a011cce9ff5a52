/*
 * Handler for the select arrow that reports the current group's topic reference to panel.listener;
 * while no group is set it does nothing.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class TopicSelectAction extends HandleAdapter {

	final TopicPanel panel;
	
	TopicSelectAction(TopicPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {// replying/opening/viewing topic 
		if (panel.group != null) {
			panel.listener.onTopicClick(panel.group.getTopicRef());
		}
	}
	
}

/*
 * Observer held by UserListView; its row listeners call it for topic clicks and user id
 * selections.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionObserver {

	public void userSelected(TopicId topicKey);
	
	public void userIdSelected(UserId userId);
	
}

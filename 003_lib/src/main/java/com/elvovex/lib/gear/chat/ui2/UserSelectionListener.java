/*
 * Two-callback contract, implemented by UserSelectionRelay: a topic was chosen, or a user's id was
 * chosen.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionListener {

	public void userSelected(TopicId topicKey);
	
	public void userIdSelected(UserId userId);
	
}

/*
 * Finishes a channel join started by ChannelJoinStep: on success it records the member as OWNER of
 * the joined channel in the session's member table, optionally caches that membership, then
 * signals the step's callback.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.core.access.Role;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.util.text.locale.Locales;

class ChannelJoinCallback extends ThreadSafeCallback {
	ChannelJoinStep outer;
	
	public void onJoined(UserId channel) {
		// setup membership
		Member member = Member.create(channel, outer.member, Role.OWNER, null, Locales.current());
        outer.owner.members.add(member);
    
        // make sure we also cache the membership
        if (outer.flag) {
        	// Cached under the step's member id, and only when the step was built with flag set.
        	outer.owner.memberCache.put(outer.member, member);
        }

		// done
		outer.callback.onDone();
	}

    @Override
    public void onFail(Exception e) {
    	// On failure no membership is added and the step's callback gets the error directly.
    	outer.callback.onError(e);
    }

	@Override
	public void onSucceed(Object result) {
		onJoined((UserId)result);
	}
	
	ChannelJoinCallback(ChannelJoinStep outer) {
		this.outer = outer;
	}
	
}

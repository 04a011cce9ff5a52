/*
 * Turns the reply to a fetch request into Callback calls. After a leading success boolean, true is
 * followed by a value read with AchievementId.serializer and handed to onResult. False is followed
 * by a TypedException-encoded exception passed to onError, and transport failures go straight to
 * onError.
 */
package com.elvovex.lib.gear.ware.mark.remote;

import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.boot.system.net.request.RequestListener;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

class FetchCallback implements RequestListener {

	final MarkRemoteStub owner;
	final Callback callback;
	
	FetchCallback(MarkRemoteStub owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void onComplete(DataReader reader, int length) {
		boolean result = reader.readBoolean();
		if (result) {
			Object obj = AchievementId.serializer.readValue(reader);
			callback.onResult(obj);
		} else {
			Exception error = (Exception)TypedException.serializer.readValue(reader);
			callback.onError(error);
		}			
	}

	@Override
	public void onError(Exception exception) {
		callback.onError(exception);
	}
	
}

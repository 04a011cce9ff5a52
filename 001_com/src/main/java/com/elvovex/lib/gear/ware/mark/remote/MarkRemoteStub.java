/*
 * Client side of MarkRemote: each method opens a raw request, writes its own leading byte and
 * serializes its arguments with nullable writers. It then sends the request with a listener that
 * decodes the reply. Any exception thrown while building or sending is caught and passed to the
 * caller's callback, so these methods report failures through callbacks rather than throwing them.
 */
package com.elvovex.lib.gear.ware.mark.remote;

import com.elvovex.lib.boot.system.net.Connection;
import com.elvovex.lib.boot.system.net.request.Request;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.network.service.reference.Reference;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.account.auth.Credentials;
import com.elvovex.lib.gear.account.auth.Profile;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.AchievementRecord;
import com.elvovex.lib.gear.ware.achievement.AwardType;

public final class MarkRemoteStub extends UserDbBase implements MarkRemote {
	
	public MarkRemoteStub(Connection connection, Credentials credentials, Profile profile) {
		super(connection, credentials, profile);
	}

	public static MarkRemoteStub create(Reference reference, String name, Credentials credentials, Profile profile) {
		return new MarkRemoteStub(reference.open(name), credentials, profile);
	}
	
	@Override
	public void fetchMark(Callback callback, AwardType type) {
		try {
			Request request = openRawRequest();
			  // Each method starts its request with a different leading byte (12 here, then 13, 14
			  // and 21), followed by its arguments in a fixed order.
			  request.writeByte((byte)12);
			  AwardType.serializer.writeNullable(request, type);
			// send is the last step inside the try, so the listener is attached only after the
			// whole request has been written.
			request.send(new FetchCallback(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void addMark(VoidCallback callback, AchievementRecord record) {
		try {
			Request request = openRawRequest();
			  request.writeByte((byte)13);
			  AchievementRecord.serializer.writeNullable(request, record);
			request.send(new AddCallback(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void removeMark(VoidCallback callback, AchievementRecord record) {
		try {
			Request request = openRawRequest();
			  request.writeByte((byte)14);
			  AchievementRecord.serializer.writeNullable(request, record);
			request.send(new RemoveCallback(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void updateMark(VoidCallback callback, GearConfig config, AchievementId id, long timeout) {
		try {
			Request request = openRawRequest();
			  request.writeByte((byte)21);
			  GearConfig.serializer.writeNullable(request, config);
			  AchievementId.serializer.writeNullable(request, id);
			  // The timeout goes out as a raw long after the two nullable values.
			  request.writeLong(timeout);
			request.send(new UpdateCallback(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
		
	}
	
}

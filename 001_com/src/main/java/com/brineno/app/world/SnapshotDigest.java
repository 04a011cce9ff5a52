/*
 * Builds a small listing digest of a GameSnapshot: a SessionInfo of its world, one nation name per
 * seat, and the snapshot's two time stamps. Most Digest methods forward to the SessionInfo, and
 * the key is the world's game identity.
 */
package com.brineno.app.world;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.endeavor.cache.Digest;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.download.PackInfo;

public final class SnapshotDigest implements Digest {
	
	public static final AbstractSerializer SERIALIZER = new SnapshotDigestSerializer();
	
	
	SessionInfo info;
	
	ObjectList nations;
	
	
	SnapshotDigest() {		
	}
	

	// use snapshot to create digest
	public static SnapshotDigest from(final GameSnapshot snapshot) {
		 // assemble with info from snapshot
		SnapshotDigest digest = new SnapshotDigest();
		
		// assemble info
		digest.info = SessionInfo.from(snapshot.getWorld());
		
		// assemble nations
		digest.nations = new ObjectList(snapshot.count());
		// Seats are walked in the snapshot's index order, so nations.get(i) belongs to
		// getQuery(i). A seat whose UserId has no cached player in the world gets a null entry,
		// which keeps the list aligned.
		for (int i = 0; i < snapshot.count(); i++) {
			// get account profile
			UserId config = snapshot.getQuery(i).getUserId();
			
			// get player from session
			Player player = snapshot.getWorld().getCachedAccount(config);
			
			if (player != null) {
				digest.nations.add(player.getNation().getName());
			} else {
				digest.nations.add((Object) null);
			}
		}
		
		// finally set stamps
		digest.initialStamp = snapshot.initialStamp;
		digest.listener = snapshot.listener;
		
		return digest;
	}
	
	// Digest methods
	
	@Override
	public Game getPreview() {		
		// forward
		return info.getCore();
	}
	
	/**
	 * The status text is the clock state described with the turn settings, both as copied into
	 * info when the digest was built.
	 */
	@Override
	public String getStatusText() {
		// forward
		return info.getState().describe(info.getTurnSettings());
	}
	
	@Override
	public PackInfo getDownloadInfo() {		
		// forward
		return info;
	}
	 
	@Override
	public String getOwnerName() {
		// forward
		return info.getOwnerName();
	}

	@Override
	public Picture2 getImage() {
		// forward
		return info.getPicture();
	}

	// update stamps
	
	CalendarTime initialStamp;

	CalendarTime listener;
	
	@Override
	public CalendarTime getMetadata() {
		return listener;
	}
	
	/**
	 * Replaces the picture held by info, so getImage returns the new picture afterwards.
	 */
	@Override
	public void setListener(ProxyPict picture) {
		info.setPicture(picture);
	}

	@Override
	public Key getKey() {
		return getPreview();
	}
	
}

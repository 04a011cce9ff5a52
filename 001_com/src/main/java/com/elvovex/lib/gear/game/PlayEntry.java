/*
 * Keyed, pictured record of one play entry: title, artist, picture, count, url, time range, state,
 * page info and dates. Only the source address is fixed at construction; the other fields are
 * package-private and set directly from within this package. Equality, hashing and the key all
 * depend on the source alone, so two entries with the same source compare equal whatever else they
 * hold.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.Pictured;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ranking.ledger.entry.PageSet;
import com.elvovex.lib.gear.timecontrol.TurnState;

public final class PlayEntry implements Keyed, Pictured {
	public static final AbstractCodec serializer = new PlayEntrySerializer();

	/**
	 * Final, and the only field used by equals, hashCode and getKey.
	 */
	final GameAddress source;
	
	PlayLocation location;
	GearConfig profile;

	String title;
	String artist;
	Picture key;

	int count;
	String url;

	long startTime;
	long endTime;
	TurnState state;
	PageSet info;

	long timestamp;

	DateTime startDate;
	DateTime endDate;

    public PlayEntry(GameAddress source) {
	    this.source = source;
	}

    public GameAddress getSource() {
	    return source;
	}

	/**
	 * Same value as getSource.
	 */
	public GameAddress getSourceRef() {
	    return getSource();
	}
	
	public PlayLocation getLocation() {
	    return location;
	}

	public String getTitle() {
	    return title;
	}
	
    @Override
    public Picture getPicture() {
        return key;
    }
    
    @Override
    public void setPicture(Picture key) {
        this.key = key;
    }
	
	public TurnState getState() {
	    return state;
	}
	
	public long getTimestamp() {
	    return timestamp;
	}
	
	@Override
	public int hashCode() {
	    // A null source hashes to 0, consistent with equals treating two null sources as equal.
	    return (source==null) ? 0 : source.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
	    if ((o!=null) && (o instanceof PlayEntry)) {
	        PlayEntry other = (PlayEntry)o;
	        if (source == null) {
	            return (other.source == null);
	        } else {
	            // Delegates to the source's equals, so entries match exactly when their addresses
	            // do.
	            return source.equals(other.source);
	        }
	    } else {
	        return false;
	    }
	}
	
	@Override
	public String toString() {
	    // Returns the title alone, which is null until it is set.
	    return this.title;
	}
	
	@Override
	public Key getKey() {
	    return getSource();
	}

}

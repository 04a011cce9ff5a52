/*
 * Holds what is known about one node: its NodeId, a UserId, host and port strings, a Picture2
 * state and a CalendarTime status. The id is fixed at construction, and the object is keyed by it.
 * The other fields start null and are filled in by NodeInfoSerializer through package access, or,
 * for the picture, through setPict.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictHolder;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * Identifies a node with the relevant information about its state and status.
 */
public final class NodeInfo implements Keyed, PictHolder {
	
	final static public AbstractSerializer serializer = new NodeInfoSerializer();
	
	final NodeId id;
	
	UserId address;
	
	String host;
	String port;
	
	Picture2 state;
	CalendarTime status;
	
	public NodeInfo(NodeId id) {
		this.id = id;
	}
	
	public NodeId getId() {
		return id;
	}
	
	public NodeId getNodeId() {
		return id;
	}
	
	public String getHost() {
		return host;
	}
	
	public String getPort() {
		return port;
	}
	
	@Override
	public Picture2 getPict() {
		return state;
	}
	
	@Override
	public void setPict(Picture2 state) {
		this.state = state;
	}
	
	public CalendarTime getStatus() {
		return status;
	}
	
	/**
	 * Null fields print as "null"; host "a" and port "80" give "a: 80".
	 */
	@Override
	public String toString() {
		return host + ": " + port;
	}

	@Override
	public Key getKey() {
		return getId();
	}
	
}

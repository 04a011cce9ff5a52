/*
 * Ordered list of Endpoint values with a codec in serializer. The string constructor parses each
 * entry with Endpoint.parse, and equality requires equal endpoints in the same order.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.codec.ObjectCodec;

import java.util.ArrayList;
import java.util.List;

public final class EndpointList {

	public static final ObjectCodec serializer = new EndpointListSerializer();
	
	public EndpointList() {
		this(4);
	}
	
	public EndpointList(int capacity) {
		// capacity is only the starting size; the list grows as endpoints are added.
		this.endpoints = new ArrayList(capacity);
	}
	
	public EndpointList(String... endpoints) {
		this();
		
		for (int i = 0; i < endpoints.length; i++) {
			this.endpoints.add(Endpoint.parse(endpoints[i]));
		}
	}
	
	public EndpointList(Endpoint... endpoints) {
		this();
		
		for (int i = 0; i < endpoints.length; i++) {
			this.endpoints.add(endpoints[i]);
		}
	}
	
	public Endpoint getEndpoint(int index) {
		return (Endpoint)endpoints.get(index);
	}
	
	public int size() {
		return endpoints.size();
	}
	
	public void add(Endpoint endpoint) {
		endpoints.add(endpoint);
	}

	public int hashCode() {
		// The sum ignores order, but equal lists still get equal hashes because equal elements
		// hash alike; for example, lists a,b and b,a hash the same yet are not equal.
		int code = 0;
		for (int i = 0; i < endpoints.size(); i++) {
			code += endpoints.get(i).hashCode();
		}
		return code;
	}
	
	public boolean equals(Object other) {
		if (other != null) {
			if (other instanceof EndpointList) {
				EndpointList that = (EndpointList)other;
				
				if (this.endpoints.size() == that.endpoints.size()) {
					for (int i = 0; i < this.endpoints.size(); i++) {
						if (!this.endpoints.get(i).equals(that.endpoints.get(i))) {
							return false;
						}
					}
					return true;
					
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	List endpoints;
	
}

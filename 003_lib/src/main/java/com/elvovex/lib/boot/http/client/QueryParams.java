/*
 * Collects named parameters in insertion order and encodes them into a query string. addParameter
 * returns this, so calls can be chained.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.collection.OrderedMap;

public final class QueryParams {

	/**
	 * Keyed by parameter name, and each value is the NameValuePair for that name.
	 */
	final OrderedMap pairs;
	
	private QueryParams(int size) {
		this.pairs = new OrderedMap(size);
	}
	
	public static QueryParams create(int size) {
		return new QueryParams(size);
	}
	
	public QueryParams addParameter(String name, String value) {
		pairs.put(name, NameValuePair.of(name, value));
		return this;
	}
	
	static String encodeOrNull(QueryParams queryParams, String contentType) {
		if (queryParams != null) {
			return queryParams.buildQuery(contentType);
		} else {
			return null;
		}
	}
	
	private String buildQuery(String contentType) {
		if (pairs.size() > 0) {
			// build query entries
			if ("application/json".equals(contentType)) {
				throw new RuntimeBootException("HTTP content type not implemented yet: " + contentType);
			} else {
				String encoded = null;
				for (int i=0; i<pairs.size(); i++) {
					NameValuePair pair = (NameValuePair) pairs.valueAt(i);
					// Names go in unchanged and only values are URL-encoded, so each entry reads
					// name=encodedValue, joined by '&' with none before the first.
					encoded = (encoded == null ? "" : encoded + "&") + pair.name + "=" + UrlUtil.encode(pair.value, true);
				}
				return encoded;
			}
		} else {
			// no entries at all
			return null;
		}
	}
	
	@Override
	public String toString() {
		// Uses the default form encoding, so an empty parameter set prints as null.
		return buildQuery(null);
	}
	
}

package com.brineno.app.diplomacy;

/**
 * The possibla acceptions for a diplomatic inquiry. 
 */
public enum InquiryStatus {
	
	INQUIRY, ANSWER_ACCEPTED, ANSWER_REJECTED;

	private final static InquiryStatus[] cache;
	
	static {
		// values() copies the array each time it is called; the cache holds one shared copy, so
		// callers must not change it.
		cache = values();
	}
	
	public static InquiryStatus[] getCache() {
		return cache;
	}
}

/*
 * Decodes a stream of hex digit chunks into bytes and forwards them to the next callback, while
 * errors and end pass through unchanged. A chunk may end halfway through a pair, so the leftover
 * digit is kept and joined with the first digit of the following chunk.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.text.charset.CharsetHex;

class HexDecodingListener implements ByteInputCallback {

	/**
	 * Holds the unpaired digit from the previous chunk, or Integer.MIN_VALUE when there is none.
	 */
	private int pendingNibble;
	
	final HexEncodingBody owner;
	final ByteInputCallback next;
	
	HexDecodingListener(HexEncodingBody owner, ByteInputCallback next) {
		this.owner = owner;
		this.next = next;
		this.pendingNibble = Integer.MIN_VALUE;
	}
	
	@Override
	public void onData(byte[] data) {
		byte[] decoded;
		
		// check if we start with the pending nibble
		if (pendingNibble != Integer.MIN_VALUE) {
			// take over the pending nibble
			decoded = new byte[(data.length + 1) / 2];
			// With a pending digit and a 4-digit chunk d0..d3, decoding gives 2 bytes from
			// (pending,d0) and (d1,d2), and d3 becomes the new pending digit.
			decoded[0] = CharsetHex.INSTANCE.pairToByte((char)pendingNibble, (char)data[0]);
			for (int i = 1; i < decoded.length; i++) {
				decoded[i] = CharsetHex.INSTANCE.pairToByte((char)data[(i << 1) - 1], (char)data[i << 1]);
			}
			if ((data.length & 1) == 0) {
				pendingNibble = data[data.length - 1];
			} else {
				pendingNibble = Integer.MIN_VALUE;
			}
		} else {
			// Without a pending digit, a 5-digit chunk gives 2 bytes from (d0,d1) and (d2,d3), and
			// d4 is kept for the next chunk.
			decoded = new byte[data.length / 2];
			for (int i = 0; i < decoded.length; i++) {
				decoded[i] = CharsetHex.INSTANCE.pairToByte((char)data[i << 1], (char)data[(i << 1) + 1]);
			}
			if ((data.length & 1) != 0) {
				pendingNibble = data[data.length - 1];
			} else {
				pendingNibble = Integer.MIN_VALUE;
			}
		}
					
		next.onData(decoded);
	}

	@Override
	public void onError(IoException error) {
		next.onError(error);
	}

	@Override
	public void onEnd() {
		next.onEnd();
	}

}

package com.elvovex.lib.core.text.codec;

import java.util.function.Function;

import com.elvovex.lib.text.charset.Base64;

/**
 * Stand-in for the codec of the strings that the code hides from a reader (the manual's FAQ
 * passes some of its words through it). No decoder of those strings is written: the stand-in
 * hands the hidden bytes back in their Base64 form, so the text stays hidden where it is shown.
 */
public final class Codecs {

	/**
	 * Turns hidden bytes into the text shown in their place (their encoded form).
	 */
	public static final Function<byte[], String> serializer = Base64::encode;

	private Codecs() {
	}
}

package com.elvovex.lib.boot.core.net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encoding of text for use inside a URL (query values, mailto subjects and bodies).
 */
public final class UrlUtil {

	private UrlUtil() {
		// static helpers only
	}

	/**
	 * Percent-encodes the text as UTF-8. With spacesAsPercent a space becomes "%20", as mailto links
	 * and path parts need; otherwise it becomes "+", the form encoding of query strings.
	 */
	public static String encode(String text, boolean spacesAsPercent) {
		String encoded = URLEncoder.encode(text, StandardCharsets.UTF_8);
		return spacesAsPercent ? encoded.replace("+", "%20") : encoded;
	}
}

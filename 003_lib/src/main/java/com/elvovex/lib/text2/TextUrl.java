package com.elvovex.lib.text2;

import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.boot.logging.Log;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Text URL generator and parser.
 */
public final class TextUrl {

	/**
	 * Returns true if the URL is a Text URI.
	 */
	public static boolean isTextUrl(String uri){
		// The check is case-sensitive, and a null URI gives false.
		if(uri != null && uri.startsWith("text://")){
			return true;
		}
		return false;
	}
	
	/**
	 * Encodes text to a safe Text URL (with escaped URL).
	 */
	public static String toTextUrl(String text){
		return "text://"+UrlUtil.encode(text, true);
	}
	
	/**
	 * Decodes the text from a Text URL starting with "text://".
	 */
	public static String fromTextUrl(String url) {
		try {
			return URLDecoder.decode(url.substring("text://".length()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			Log.error(e, "Error parsing text \"" + url + "\".");
			return url;
		}
	}
	
}

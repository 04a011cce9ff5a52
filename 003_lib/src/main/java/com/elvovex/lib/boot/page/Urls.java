/*
 * Treats any char sequence containing "://" anywhere as a URL.
 */
package com.elvovex.lib.boot.page;

import com.elvovex.lib.text.StringUtil2;

public final class Urls {

	public static boolean isUrl(CharSequence s) {
		return StringUtil2.contains(s, (CharSequence) "://");
	}
	
}

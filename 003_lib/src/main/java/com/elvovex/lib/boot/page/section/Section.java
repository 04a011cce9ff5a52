/*
 * Page subtype with no added members, returned by section sources.
 */
package com.elvovex.lib.boot.page.section;

import com.elvovex.lib.boot.page.Page;

public interface Section extends Page {
	
}

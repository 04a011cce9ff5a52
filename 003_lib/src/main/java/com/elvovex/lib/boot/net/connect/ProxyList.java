/*
 * Marker type for a proxy list page; it adds no members to Page.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.boot.page.Page;

public interface ProxyList extends Page {
}

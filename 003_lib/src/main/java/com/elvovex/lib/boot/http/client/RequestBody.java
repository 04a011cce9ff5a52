/*
 * Body handed out by an opened HttpRequest; a Page with no extra members.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.page.Page;

public interface RequestBody extends Page {

}

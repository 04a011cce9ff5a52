/*
 * Page subtype declaring no members; it carries only layout and paint.
 */
package com.elvovex.lib.demo.element;

import com.elvovex.lib.demo.Page;

public interface SimpleScreen extends Page {

}

/*
 * Empty Resource subtype that the data and font-file interfaces extend, also returned by
 * Services.getMouse.
 */
package com.elvovex.lib.ui.app.service.base;

public abstract interface Writer extends Resource {
}

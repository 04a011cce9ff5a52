/*
 * Empty Resource subtype, returned by Services.getLocale.
 */
package com.elvovex.lib.ui.app.service.base;

public abstract interface Saver extends Resource {
}

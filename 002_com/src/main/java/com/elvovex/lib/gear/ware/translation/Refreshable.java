/*
 * Callback that a translation panel's actions invoke after they change the translator or the
 * locale, so the host can react.
 */
package com.elvovex.lib.gear.ware.translation;

public interface Refreshable {

	public void refresh();

}

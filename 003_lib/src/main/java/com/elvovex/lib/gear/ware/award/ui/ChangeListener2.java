/*
 * Callback the edit form's field listeners invoke when any award input changes.
 */
package com.elvovex.lib.gear.ware.award.ui;

public interface ChangeListener2 {

	void onChanged();

}

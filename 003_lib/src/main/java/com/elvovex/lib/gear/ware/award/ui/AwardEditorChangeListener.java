/*
 * Callback the owner of an AwardEditor2 registers to hear of any edit in its form.
 */
package com.elvovex.lib.gear.ware.award.ui;

public interface AwardEditorChangeListener {

	void onChanged();

}

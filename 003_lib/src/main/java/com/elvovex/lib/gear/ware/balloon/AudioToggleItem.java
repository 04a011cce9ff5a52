/*
 * Enables the remove-audio item only while the document has a clip. The check runs on each update,
 * before the base update.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class AudioToggleItem extends ListenerHolder {

	final AudioEditor editor;

	AudioToggleItem(AudioEditor editor, WidgetBase parent) {
		super(parent);
		this.editor = editor;
	}

	@Override
	public void update(Clock clock) {
		receiveEvent(editor.mediaHandler.document().hasClip() ? Enablement.ENABLED : Enablement.DISABLED);
		super.update(clock);
	}

}

package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.gear.core.state.Scenes;
import com.elvovex.lib.kit.text.Localizer;
import com.elvovex.lib.kit.ui.Dialogs;
import com.elvovex.lib.kit.ui.widget.state.DialogType;

/**
 * Runs the editor callback only on desktop and otherwise tells the user why the editor will not
 * open.
 */
final class DesktopCheckTask extends MainThreadSimpleCallback {

	final SimpleCallback callback;

	DesktopCheckTask(SimpleCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void doDone() {
        if (Scenes.isDesktop(MapEditor.settings)) {
        	callback.onDone();
        } else {
            // Nothing else happens on non-desktop; the callback is never called.
            Dialogs.show(DialogType.DEFAULT, Localizer.get("MapEditor[i18n]: Editor"), Localizer.get("MapEditorOnlyForDesktopETC[i18n]: The map editor is currently only supported on Desktop (Mac OSX, Windows or Linux) as you need a computer mouse."));
        }	
	}

}

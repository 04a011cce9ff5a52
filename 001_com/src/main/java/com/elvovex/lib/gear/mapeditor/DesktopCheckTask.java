/*
 * Runs after loading finishes and decides whether the editor may open. When a MapEditor is
 * registered under MapEditor.settings it completes the given callback; otherwise it shows a notice
 * that the editor needs a desktop with a mouse.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;

final class DesktopCheckTask extends ThreadSafeTask {

	final Task callback;

	DesktopCheckTask(Task callback) {
		this.callback = callback;
	}
	
	@Override
	public void onComplete() {
        // Only LoadResourcesTask registers a MapEditor, and only when the main HUD image holder
        // has a value.
        if (RefreshRegistry.getRefreshable(MapEditor.settings) != null) {
        	callback.complete();
        } else {
            Alerts.showDialog(MessageType.DEFAULT, Messages.translate("MapEditor[i18n]: Editor"), Messages.translate("MapEditorOnlyForDesktopETC[i18n]: The map editor is currently only supported on Desktop (Mac OSX, Windows or Linux) as you need a computer mouse."));
        }	
	}

}

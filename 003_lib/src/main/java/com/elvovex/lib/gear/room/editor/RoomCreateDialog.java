/*
 * Dialog that shows a room editor for a new room and forwards its result to a RoomCreatedListener.
 * startCreating first asks the frame for a new room key. RoomCreateTask then calls open with the
 * RoomInfo it builds.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class RoomCreateDialog extends ViewProvider {

	RoomCreatedListener listener;
	
	public RoomCreateDialog(RoomGames frame, RoomInfo room) {
		this((RoomEditorBase)DelegatingView.DEFAULT.resolve(RoomEditorBase.factory), frame, room);
	}

	/**
	 * The listener is attached before loadRoom, so the editor already has its change listener once
	 * the room is loaded.
	 */
	public RoomCreateDialog(RoomEditorBase editor, RoomGames frame, RoomInfo room) {
		super(editor);
		editor.setListener(new RoomCreateDialogListener(this));
		editor.loadRoom(frame, room);
	}
	
	public RoomEditorBase getEditor() {
		return (RoomEditorBase)super.getPainter();
	}
	
	public RoomCreateDialog setListener(RoomCreatedListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * The progress text stays up until RoomCreateTask refreshes it on success or on failure.
	 */
	public static void startCreating(RoomCreatedListener listener, RoomGames frame) {
		// show progress
		TextBlock progress = Alerts.createText(Messages.translate("creating[i18n]: creating") + "...");
		// perform task
		frame.newRoomKey(new RoomCreateTask(progress, listener, frame));
	}

	public static void open(RoomCreatedListener listener, RoomGames frame, RoomInfo room) {
		RoomCreateDialog dialog = new RoomCreateDialog(frame, room);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}
	
	/**
	 * Returns the same painter as getEditor, which casts the base painter to RoomEditorBase.
	 */
	@Override
	public Painter getPainter() {
		return this.getEditor();
	}
	
}

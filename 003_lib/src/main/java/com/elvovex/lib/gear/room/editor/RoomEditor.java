/*
 * Concrete room editor: a realm selector inside a scrollable option menu with a single Apply item.
 * loadRoom fills the selector and disables Apply, and any change in the selector enables it again.
 * Pressing Apply hands control to RoomEditorApplyListener, which uses the stored frame and later
 * the change listener.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class RoomEditor extends RoomEditorBase {

	/**
	 * Item 0 of this menu is Apply, the only label set, and the apply classes enable and disable
	 * it.
	 */
	OptionMenu window;
	RealmSelector panel;

	/**
	 * Set by loadRoom and read by the apply listener to check and save the room, so loadRoom must
	 * run before Apply is used.
	 */
	RoomGames frame;
	
	RoomChangeListener listener;

	public RoomEditor() {
		this(Environment.DEFAULT);
	}
	
	public RoomEditor(ViewCache cache) {
		super(cache);

		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
		panel = new RealmSelector((RoomEditorBase2)resolve(RoomEditorBase2.EDITOR_FACTORY));
		panel.setSelectionListener(new RoomEditorReadyListener(this));
		layout.addWeighted(panel);

		window = new OptionMenu(getContext().getFontMetrics());
		window.setTitle(Messages.translate("RoomEditor[i18n]: Room Editor"));
		window.setLabel(UiFactory.newWithPadding(new ScrollView(getContext().getGestureDetector(), layout), 500, 740));
		window.setLabels(new CharSequence[]{Messages.translate("Apply[i18n]: Apply")});
		window.setListener(new RoomEditorApplyListener(this));
	}

	@Override
	public void paint(Widget gc, int width, int height) {
		gc.draw(window);
	}
	
	@Override
	public void setListener(RoomChangeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void loadRoom(RoomGames frame, RoomInfo room) {
		// keep frame
		this.frame = frame;
		// set the room
		panel.setRealm(room);
		// disable apply
		window.setItemState(0, Enablement.DISABLED);
	}
	
}

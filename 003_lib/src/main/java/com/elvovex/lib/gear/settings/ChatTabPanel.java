package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default peer view: a chat tab showing the icon sheet of its icon set and a label naming the
 * topic and the peer level; an active tab is marked with a star.
 * Written from its callers (PeerViewCreator, which passes a null icon set, and the app binder
 * IconSetProvider); its plainest working form.
 */
public class ChatTabPanel extends PeerView {

	/**
	 * Horizontal strip: the icon (if any), then the label.
	 */
	private final WeightedLinearLayout view = UiFactory.newHorizontalStripSized(2);

	private final TextValue label = new TextValue();

	PeerLevel level;
	TopicId topic;
	boolean active;

	/**
	 * Without icons (null) only the label shows.
	 */
	public ChatTabPanel(ViewCache cache, IconSet icons) {
		super(cache);
		if (icons != null) {
			view.addChild(UiFactory.newIconLabel(icons.getIcons()));
		}
		view.addChild(label);
	}

	@Override
	public void update(PeerLevel level, TopicId topic, boolean active) {
		this.level = level;
		this.topic = topic;
		this.active = active;
		refresh();
	}

	/**
	 * Shows the last values given to update; nothing before the first update.
	 */
	@Override
	public void refresh() {
		if (topic == null) {
			label.setText("");
			return;
		}
		label.setText((active ? "* " : "") + topic + " (" + level + ")");
	}

	@Override
	public Component getView() {
		return view;
	}
}

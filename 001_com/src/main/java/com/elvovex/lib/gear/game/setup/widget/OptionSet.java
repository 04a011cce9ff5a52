package com.elvovex.lib.gear.game.setup.widget;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The AI options of the new game form: whether the AI plays the free nations, at which level, and
 * one more AI option. Written from its caller (the new game form).
 */
public class OptionSet extends WeightedLinearLayout {

	private final Toggle enabled;
	private final Dropdown level;
	private final Toggle option;

	public OptionSet(CharSequence enabledLabel, CharSequence optionLabel, boolean enabled, AiLevel level, boolean option) {
		super(Orientation.VERTICAL, 3);
		this.enabled = new Toggle();
		this.enabled.setLabel(enabledLabel);
		this.enabled.setChecked(enabled);
		this.level = new Dropdown(AiLevel.list().length);
		AiLevel selected = (level != null) ? level : AiLevel.defaultLevel();
		for (int i = 0; i < AiLevel.list().length; i++) {
			this.level.add(AiLevel.list()[i].toString());
			if (AiLevel.list()[i] == selected) {
				this.level.setSelectedIndex(i);
			}
		}
		this.option = new Toggle();
		this.option.setLabel(optionLabel);
		this.option.setChecked(option);
		addChild(UiFactory.newCellMiddleLeft(this.enabled));
		addChild(this.level);
		addChild(UiFactory.newCellMiddleLeft(this.option));
	}

	/**
	 * True when the AI plays.
	 */
	public boolean isEnabled() {
		return enabled.isChecked();
	}

	/**
	 * The chosen AI level.
	 */
	public AiLevel getLevel() {
		return AiLevel.list()[level.getSelectedIndex()];
	}

	/**
	 * The state of the additional AI option.
	 */
	public boolean isChecked() {
		return option.isChecked();
	}

}

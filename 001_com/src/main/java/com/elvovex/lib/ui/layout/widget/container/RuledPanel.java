package com.elvovex.lib.ui.layout.widget.container;

import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

/**
 * Holds one component and takes the width and height its rule gives for it, whatever the
 * component itself prefers.
 */
public class RuledPanel extends InputField {

	private final SizeRule rule;

	public RuledPanel(SizeRule rule) {
		this(null, rule);
	}

	public RuledPanel(Component content, SizeRule rule) {
		super(content);
		this.rule = rule;
	}

	public SizeRule getRule() {
		return rule;
	}

	public void setContent(Component content) {
		setChild(content);
	}

	@Override
	public int getPreferredWidth() {
		return rule.getWidth(getChildWidget());
	}

	@Override
	public int getWidthAt(int height) {
		return rule.getWidth(getChildWidget());
	}

	@Override
	public int getPreferredHeight() {
		return rule.getHeight(getChildWidget());
	}

	@Override
	public int getHeightAt(int width) {
		return rule.getHeight(getChildWidget());
	}

}

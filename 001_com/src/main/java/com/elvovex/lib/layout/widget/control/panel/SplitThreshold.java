package com.elvovex.lib.layout.widget.control.panel;

/**
 * The width from which a SplitPanel shows its two parts side by side.
 */
public class SplitThreshold {

	private final int width;

	public SplitThreshold(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

}

/*
 * Cuts one sprite strip into five star images. The strip width from the scale settings is split
 * into four equal cells: empty, full, voted and selected. The half star reuses the left half of
 * the full cell.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.display.decor.OffsetPanel;

public class StarIcons {

	private Surface empty;
	private Surface full;
	private Surface half;
	private Surface voted;
	private Surface selected;

	/** Block StarIcons() to protect against instantiation. */
	public StarIcons() {
		throw new RuntimeBootException("Default icons not available.");
	}

	public StarIcons(ScaleSettings scale) { 
		// Example: a strip 200 wide gives 50-pixel cells at x 0, 50, 100 and 150, and the half
		// star is 25 wide at x 50.
		int width = scale.getWidth5() / 4;
		int height = scale.getHeight5();
		empty = new OffsetPanel(scale, width*0, 0, width, height);
		full = new OffsetPanel(scale, width*1, 0, width, height);
		half = new OffsetPanel(scale, width*1, 0, width/2, height);
		voted = new OffsetPanel(scale, width*2, 0, width, height);
		selected = new OffsetPanel(scale, width*3, 0, width, height);
	}
	
	public Surface getEmpty() {
		return empty;
	}

	public Surface getFull() {
		return full;
	}

	public Surface getHalf() {
		return half;
	}

	public Surface getVoted() {
		return voted;
	}

	public Surface getSelected() {
		return selected;
	}
	
}

/*
 * A frame box styled by a CellState. The no-argument constructor takes the toolkit holder's border
 * style, and setLayer restyles from a toolkit's border style. getContent, getContainer and
 * getLayer all return that one state through getCell. Unlike the base frame, the cell also claims
 * hits on its own empty area.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.style.content.box.CellState;
import com.elvovex.lib.core.gui.style.content.box.FrameState;
import com.elvovex.lib.gui.container.Component;

/**
 * Draws a frame around given object.
 */
public class FramedCell extends FramedBox  {
	
	public FramedCell() {
		super(ToolkitHolder.getInstance().getBorderStyle());
	}

	public FramedCell(CellState state) {
		super(state);
	}

	public CellState getCell() {
		return (CellState) super.getContent();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getBorderStyle());
	}
	
	@Override
	public Component componentAt(int x, int y) {
		// When no inner component is hit, the cell answers for any point inside its bounds; on a
		// 10x10 cell, (0,0) returns this and (10,5) returns null.
		Component component = super.componentAt(x, y);
		if (component == null) {
			if ((x >= 0) && (y >= 0) && (x < getWidth()) && (y < getHeight())) {
				return this;
			} else {
				return null;
			}
		} else {
			return component;
		}
	}

	@Override
	public FrameState getContent() {
		return getCell();
	}

	@Override
	public RichModel getContainer() {
		return getCell();
	}

	@Override
	public CompositeModel getLayer() {
		return getCell();
	}

}

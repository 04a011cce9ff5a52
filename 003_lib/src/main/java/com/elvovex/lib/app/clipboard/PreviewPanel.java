package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.core.gui.style.content.box.CellState;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.layout.tab.PaddingConfig;
import com.elvovex.lib.layout.tab.PaddingLayout;
import com.elvovex.lib.scroll.FramedCell;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default view of a Selector: shows its component on a backdrop filled with the given ARGB colour
 * (callers pass translucent blacks such as 0x20000000; -1, the default, is opaque white).
 */
public class PreviewPanel extends AbstractSlider {

	private final BackdropCell view;

	PreviewPanel(ViewCache cache) {
		super(cache);
		this.view = new BackdropCell(backdrop(-1));
	}

	private static CellState backdrop(int argb) {
		return new PaddingLayout(new PaddingConfig(Insets.none(), Point2.defaultPoint(), GuiFactory.createFrameOf(argb)));
	}

	@Override
	public void setComponent(Component model) {
		view.setChild(model);
	}

	@Override
	public void setValue(int argb) {
		view.setBackdrop(getContext(), backdrop(argb));
	}

	@Override
	public Component getView() {
		return view;
	}

	/**
	 * A framed cell that keeps its backdrop when the toolkit changes (a plain FramedCell takes
	 * the toolkit's border style then).
	 */
	static final class BackdropCell extends FramedCell {

		private CellState backdrop;

		BackdropCell(CellState backdrop) {
			super(backdrop);
			this.backdrop = backdrop;
		}

		void setBackdrop(Toolkit toolkit, CellState backdrop) {
			this.backdrop = backdrop;
			setLayer(toolkit, backdrop);
		}

		@Override
		public void setLayer(Toolkit toolkit) {
			setLayer(toolkit, backdrop);
		}

	}

}

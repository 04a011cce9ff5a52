package com.elvovex.lib.core.layout.widget.view;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.core.layout.widget.ViewModel;

/**
 * A widget that shows a ViewModel: the model sizes and paints it, and, when the view is editable,
 * gets its pointer presses in view coordinates.
 */
public abstract class ModelView extends AbstractController {

	private final ViewModel viewModel;
	private final boolean editable;

	public ModelView(ViewModel viewModel, boolean editable) {
		this.viewModel = viewModel;
		this.editable = editable;
	}

	public ViewModel getViewModel() {
		return viewModel;
	}

	public boolean isEditable() {
		return editable;
	}

	protected void relayout() {
		requestLayout();
	}

	protected void repaint() {
		requestRepaint();
	}

	public int getNaturalWidth() {
		return viewModel.getMinContentWidth();
	}

	public int getWidthForHeight(int height) {
		return viewModel.getContentWidth(height);
	}

	public int getNaturalHeight() {
		return viewModel.getMinContentHeight();
	}

	public int getHeightForWidth(int width) {
		return viewModel.getContentHeight(width);
	}

	@Override
	public int getPreferredWidth() {
		return getNaturalWidth();
	}

	@Override
	public int getWidthAt(int height) {
		return getWidthForHeight(height);
	}

	@Override
	public int getPreferredHeight() {
		return getNaturalHeight();
	}

	@Override
	public int getHeightAt(int width) {
		return getHeightForWidth(width);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		getViewModel().setSize(width, height);
	}

	@Override
	public void render(Renderer renderer) {
		getViewModel().paint(renderer);
	}

	@Override
	public boolean handleMouse(boolean secondary, boolean doubleClick, int absoluteX, int absoluteY, Gesture gesture) {
		if (!editable) {
			return false;
		}
		int x = absoluteX - getAbsoluteX();
		int y = absoluteY - getAbsoluteY();
		if (!getViewModel().isInside(x, y)) {
			return false;
		}
		return getViewModel().onPointer(!secondary, false, x, y, gesture);
	}

}

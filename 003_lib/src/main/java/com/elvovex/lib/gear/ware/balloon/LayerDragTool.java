package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.a.b.a.container.AbstractController;

/**
 * Manipulates the current time through dragging. 
 */
class LayerDragTool extends AbstractController {

	/**
	 * -1 means no drag is active; layout puts it back to -1.
	 */
	private int dragStart = -1;
	private boolean selected = false;
	private boolean hovered = false;
	private com.elvovex.lib.boot.input.Updatable highlight = null;
	
	final FramePanel editor;
	
	LayerDragTool(FramePanel editor) {
		this.editor = editor;
	}

	@Override
	public int getPreferredWidth() {
		// A width of zero lets the enclosing layout decide the width.
		return 0;
	}

	@Override
	public int getWidthAt(int groupWidth) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 28;
	}

	@Override
	public int getHeightAt(int groupHeight) {
		return this.getPreferredHeight();
	}
	
	@Override
	public boolean handleMouse(boolean down, boolean enterorexit, int x, int y, com.elvovex.lib.boot.input.Gesture g) {
		return handleSelection(down, x, y, g);
	}

	@Override
	public boolean handleScroll(int rotation, boolean shift, float velocity, int x, int y, com.elvovex.lib.boot.input.Gesture g) {
		// Wheel events go through the same path, with the shift flag standing in for the pressed
		// state.
		return handleSelection(shift, x, y, g);
	}
	
	private boolean handleSelection(boolean down, int x, int y, com.elvovex.lib.boot.input.Gesture g) {
		// The gesture check runs first, so it clears the selection even while a drag is in
		// progress.
		if (g.isGesture(true)) {
			// clear the selection
			editor.editor.clearElements();
			return true;
		}
		
		// "fluid" size for overlay...
		int parentWidth = this.getWidth(); 
		int parentHeight = this.getHeight();

		final int time = (int) editor.editor.getOffset();
		final int width = editor.editor.scaleToPixels(parentWidth);
		final int total = editor.editor.clampOffset(parentWidth);
		// Maps the offset onto the bar width. For example, offset 50 with total 200 on a 400-pixel
		// bar gives tick 100. A total of zero is replaced by 1, as in render.
		final int tick = time * parentWidth / (total==0 ? 1 : total);
		final int tickWidth = width * parentWidth / (total==0 ? 1 : total); 
		
		if (selected) {
			if (down) {
				// still down and dragging...
				final int offset = editor.editor.toPixels(total * (x - dragStart) / width);
				editor.editor.setOffset(time + offset);
				
				dragStart = x;
			} else {
				// button pressed up again
				this.layout();
			}
			
			this.hovered = true;
			return true;
		} else {
			if (this.contains(x, y)) {
				// clicked inside the widget: start dragging
				this.dragStart = x;
				// Dragging starts only on a press; a release inside the widget leaves the tool
				// unselected.
				this.selected = down;

				// Hover is true only when the pointer is over the handle span [tick,
				// tick+tickWidth).
				this.hovered = (x >= tick) && (x < tick+tickWidth) && (y >= 0) && (y < parentHeight);

				// highlight or un-highlight
    			com.elvovex.lib.boot.input.Updatable h = down ? com.elvovex.lib.pipeline.ViewFactory.getInstance().getPrimaryUpdatable() : null;
    			// The previous highlight is always notified before the new one, so two highlights
    			// are never active at once.
    			if (h != this.highlight) {
    				// notify updatable focus
    				com.elvovex.lib.boot.input.KeyboardApi keyboard = com.elvovex.lib.dialog.Services.getCache();
    				if (keyboard != null) {
	    				if (this.highlight != null) keyboard.onKeyTyped(this.highlight);
	    				this.highlight = h;
	    				if (this.highlight != null) keyboard.onKeyReleased(this.highlight);
    				}
    			}
				
				return true;
			}
		}
		
		// Reached only when not selected and outside the widget; any leftover drag or highlight
		// state is dropped.
		layout();
		return false;
	}

	@Override
	public void layout() {
		this.dragStart = -1;
		this.selected = false;
		this.hovered = false;
		// The highlight is only dropped when a keyboard service was present, which mirrors the
		// order used in handleSelection.
		if (this.highlight != null) {
			// notify updatable focus
			com.elvovex.lib.boot.input.KeyboardApi keyboard = com.elvovex.lib.dialog.Services.getCache();
			if (keyboard != null) keyboard.onKeyTyped(this.highlight);
			this.highlight = null;
		}
	}

	@Override
	public void render(com.elvovex.lib.boot.graphics.bitmap.render.Renderer r) {
		// "fluid" size for overlay...
		int parentWidth = this.getWidth(); 
		int parentHeight = this.getHeight();

		//TODO: external...
		final int time = (int) editor.editor.getOffset();
		final int width = editor.editor.scaleToPixels(parentWidth);
		final int total = editor.editor.clampOffset(parentWidth);
		// A zero total is replaced by 1 so that rendering never divides by zero.
		final int tick = time * parentWidth / (total==0 ? 1 : total);
		final int tickWidth = width * parentWidth / (total==0 ? 1 : total); 
		//TODO: external...
		int baseColor = 0xff151d2e;
		int handleColor = 0xffcc00ff;
		if (this.hovered) {
			// Selected is applied after hovered, so a selected handle's fixed colour overrides the
			// hover tint, while the base colour is tinted twice.
			baseColor = com.elvovex.lib.color.ArgbColors.lerp(0.2f, baseColor, 0xffcc00ff);
			handleColor = com.elvovex.lib.color.ArgbColors.lerp(0.3f, handleColor, 0xffffffff);
		}
		if (this.selected) {
			baseColor = com.elvovex.lib.color.ArgbColors.lerp(0.2f, baseColor, 0xffcc00ff);
			handleColor = 0xffffa8f6;
		}

		r.fillRect(tick, 0, tickWidth, parentHeight-1, baseColor);
		r.fillRect(tick, 0, tickWidth, 3, handleColor);
		
		final int left = tick;
		final int right = left+tickWidth;
		final int top = 0;
		final int bottom = top+parentHeight-1;
		final int draw = 20;
		// The outline flag is only pushed on for the triangles and popped afterwards, so later
		// drawing is not affected.
		r.pushOutline(true);
		// top-left
		r.fillQuad(left, top, left+draw, top, left, bottom, handleColor);
		// top-right
		r.fillQuad(right-draw, top, right, top, right, bottom, handleColor);
		
		r.popOutline();
	}

}

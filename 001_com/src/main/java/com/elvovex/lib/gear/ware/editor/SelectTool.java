package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.base.layout.cursor.Cursors;
import com.elvovex.lib.base.layout.widget.basic.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.media.clip.Clip;
import com.elvovex.lib.base.media.clip.Layer;
import com.elvovex.lib.base.media.clip.Track;
import com.elvovex.lib.base.util.array.ArrayEdit;
import com.elvovex.lib.base.util.array.ArraySearch;
import com.elvovex.lib.base.util.array.ArraySort;
import com.elvovex.lib.boot.core.graphics.Icon;
import com.elvovex.lib.boot.core.graphics.render.Painter;
import com.elvovex.lib.boot.core.input.pointer.Cursor;
import com.elvovex.lib.boot.core.input.pointer.CursorManager;
import com.elvovex.lib.boot.core.input.pointer.PointerEvent;
import com.elvovex.lib.gear.app.core.Application;
import com.elvovex.lib.gear.ware.timeline.edit.AddClipEdit;
import com.elvovex.lib.gear.ware.timeline.edit.MoveEdit;
import com.elvovex.lib.gear.ware.timeline.edit.ResizeEdit;

/**
 * Pointer tool for one track row. A press on a clip anchors it. Dragging it moves or resizes the
 * clip, or moves the whole selection. A press on empty space can add a clip. Releasing clears the
 * model selection.
 */
class SelectTool extends Widget {

	final EditorWindow owner;
	final Icon icon;
	private boolean fresh = false;
	private int startX = -1;
	private int startPos = -1;
	private int startSize = -1;
	private int lastX = -1;
	private boolean anchored = false;
	private Clip selected = null;
	private boolean moved = false;
	private Boolean edge = null;
	private Cursor cursorStyle = null;
	
	SelectTool(EditorWindow owner, Icon icon) {
		this.owner = owner;
		this.icon = icon;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getPreferredWidthFor(int width) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 28;
	}

	@Override
	public int getPreferredHeightFor(int height) {
		return preferredHeight();
	}
	
	@Override
	public boolean onMouse(boolean toggle, boolean extend, int x, int y, PointerEvent pointer) {
		return handlePointer(toggle || extend, x, y, pointer);
	}
		
	@Override
	public boolean onTouch(int clicks, boolean preview, float pressure, int x, int y, PointerEvent pointer) {
		return handlePointer(preview, x, y, pointer);
	}

	/**
	 * additive is the preview flag on press, and toggle or extend on drag. It decides whether the
	 * press is anchored and whether state is kept after handling.
	 */
	private boolean handlePointer(boolean additive, int x, int y, PointerEvent pointer) {
		// last point?
		if (pointer.isReleased(true)) {
			// deselect all
			owner.model.clearSelection();
			// done
			return true;
		}
		
		// correct for scroll
		int scrollX = (int)owner.model.toPixels((int)owner.model.getScroll());
		// From here on x is in content coordinates. The contains() test below subtracts scrollX
		// again because it needs widget coordinates.
		x += scrollX;
		
		// find the corresponding animation track?
		Layer layer = owner.model.getDocument().getLayer();
		if (layer != null) {
			// how wide is a track item?
			int gs = layer.getGrid().getSize();
			int wGS = owner.model.toPixels(gs);
			int wGS2 = wGS / 2;
			// Edge grab tolerance is one sixth of a grid cell in pixels. For example, a 60 px cell
			// gives 10 px on each side of a clip border.
			int e = wGS / 6;
			// start new selection?
			if (anchored) {
				if (selected == null) {
					// add 1 new track item?
					if (!additive) {
						// Snaps the pointer bar down to the grid. With gs 4 and bar 11, gx is 8.
						int gx = gs * (owner.model.toBars(x) / gs);
						// single item selected on this track? -> pass it along
						if ((owner.model.getSelectionCount() == 1) && (owner.model.getSelectionTrack() == owner.track)) {
							owner.model.execute(new AddClipEdit(owner.track, gx, gs, owner.model.getFirstSelected()));
						} else {
							owner.model.execute(new AddClipEdit(owner.track, gx, gs, null));
						}
					}
				} else {
					// perform move?
					if ((!moved) && (!pointer.isDragged())) {
						if (pointer.getClickCount() == 1) {
							// Shift-click with another clip already selected selects every clip on
							// this track from the leftmost to the rightmost selected position.
							if ((Services.getNetwork().getModifiers().isShiftDown()) && (owner.model.getSelectionCount() >= 1) && (owner.model.getFirstSelected() != selected)) {
								// add from the first to the last selected item on the current track
								Clip e0 = selected;
								Clip e1 = selected;
		    					for (int i = 0; i < owner.model.getSelectionCount(); i++) {
		    						Clip ei = owner.model.getSelectedAt(i);
		    						if (ei.getPosition() < e0.getPosition()) {
		    							e0 = ei;
		    						}
		    						if (ei.getPosition() > e1.getPosition()) {
		    							e1 = ei;
		    						}
		    					}
		    					for (int i = 0; i < owner.track.getClipCount(); i++) {
		    						Clip ei = owner.track.getClip(i);
		    						if ((ei.getPosition() >= e0.getPosition()) && (ei.getPosition() <= e1.getPosition())) {
		    							owner.model.select(ei);
		    						}
		    					}
							} else {
    				            // left click -> select?
    							boolean ctrl;
    							// Without an application instance, multi-select mode is treated as
    							// off.
    							if (Application.getInstance() != null) {
    								ctrl = Application.getInstance().getSettings().isMultiSelect();
    							} else {
    								ctrl = false;
    							}
    							if (owner.model.isSelected(selected)) {
    								// already selected
    								if (ctrl || Services.getNetwork().getModifiers().isControlDown()) {
    									// toggle
    									owner.model.deselect(selected);
    								} else {
    									// if we were already selected -> deselect
    									if (!ctrl) {
    										owner.model.clearSelection();
    										// and also get a drag
    										owner.model.select(selected);
    									}
    								}
    							} else {
    								// new -> selection choice
    								if (!ctrl && !Services.getNetwork().getModifiers().isControlDown()) {
        								// deselect all
        								owner.model.clearSelection();
    								}
    								// and select
    								owner.model.select(selected);
    							}
    							// for the first bar select -> move the position
                                if ((owner.model.getSelectionCount() == 1) && (owner.model.isSelected(selected))) {
        								owner.model.setPosition(selected.getPosition() + (gs / 2));
                                }
							}
							// update panel to show start/end selectors
							UiFactory.getInstance().refresh();
						} else if (pointer.getClickCount() >= 2) {
							// double click?-> then expand selection to all tracks in the selection interval
							Track intack = layer.getGrid().getAligned(selected);
							for (int i = 0; i < intack.getClipCount(); i++) {
								owner.model.select(intack.getClip(i));
							}
							// update panel to show start/end selectors
							UiFactory.getInstance().refresh();
						}
					} else { // move/resize
    					if (edge == null) {
    						// moving
    						int diff = (gs * (owner.model.toBars(x - startX + wGS2) / gs));
    						// Earlier drag events have already moved the clip. Subtracting its
    						// current position leaves only the increment still to apply.
    						diff = (startPos + diff) - selected.getPosition();
    						
    						// get all selected tracks to move as a group
    						Clip[] selection = owner.model.getSelection();
    						int i = ArraySearch.indexOf(selection, selected);
    						// The dragged clip always moves with the group, even if it was not
    						// selected. The array is re-sorted so that neighbour checks run in
    						// order.
    						if (i < 0) {
    							// if not yet in the group -> add selected as well...
    							selection = (Clip[])ArrayEdit.add(selection, selected);
    							ArraySort.sort(selection);
    						}
    						
    						// does it fit?
    						MoveEdit move;
    						// The first drag step after a press creates an undoable edit. Later
    						// steps merge into it, so the whole drag undoes as one step.
    						if (fresh) {
    							fresh = false;
    							move = MoveEdit.create(owner.model, selection);
    						} else {
    							move = MoveEdit.merge(owner.model, selection);
    						}
    						boolean fit = true;
    						for (int j = 0; j < selection.length; j++) {
    							Clip ej = selection[j];
    							// Any clip that cannot be placed rejects the whole group move for
    							// this event. Nothing is partly applied.
    							if (!owner.track.canPlace(ej, ej.getPosition() + diff, ej.getLength(), selection)) {
    								fit = false;
    								break;
    							}
    						}
    						if (fit) {
    							// additional check for when pulling LEFT overlapping with the previous track?
    							if (diff < 0) {
    								for (int j = 0; j < selection.length; j++) {
    									Clip ej = selection[j];
    									i = owner.track.indexOf(ej);
    									if (i > 0) {
    										Clip ei = owner.track.getClip(i - 1);
    										// if not in selection... check for overlap
    										if (ArraySearch.indexOf(selection, ei) < 0) {
        										if ((ei.getPosition() + ei.getLength()) > (ej.getPosition() + diff)) {
        											fit = false;
        										}
    										}
    									}
    								}
    							} else {
    								// additional check for when pulling RIGHT overlapping with the next track?
    								for (int j = selection.length - 1; j >= 0; j--) {
    									Clip ej = selection[j];
    									i = owner.track.indexOf(ej);
    									if (i < owner.track.getClipCount() - 1) {
    										Clip ei = owner.track.getClip(i + 1);
    										// if not in selection... check for overlap
    										if (ArraySearch.indexOf(selection, ei) < 0) {
        										if (ei.getPosition() < (ej.getPosition() + ej.getLength() + diff)) {
        											fit = false;
        										}
    										}
    									}
    								}
    							}
    							if (fit) {
									// apply change
									move.apply(owner.model.getDocument(), diff);
    							}
    						}					

    						// At most one cursor is pushed by this tool. The previous one is
    						// removed before the new one is pushed.
    						Cursor style = Cursors.getInstance().getMoveCursor();
							if (style != cursorStyle) {
								CursorManager o = Services.getCursorManager();
								if (o != null) {
									if (cursorStyle != null) {
										o.remove(cursorStyle);
									}
									
									cursorStyle = style;
									if (cursorStyle != null) {
										o.push(cursorStyle);
									}
								}
							}
						} else {
							// resizing
							int diff = (gs * (owner.model.toBars(x - startX + wGS2) / gs));
							int pos = startPos;
							int len = startSize;
							
							// move start or end?
							if (edge) {
								pos += diff;
								if (pos < 0) {
									len += startPos;
									pos = 0;
								} else {
									len -= diff;
								}
							} else {
								len += diff;
								// Dragging the end cannot shrink the clip below one grid cell.
								if (len < gs) {
									len = gs;
								}
							}

							// does it fit?
							if (owner.track.canResize(selected, pos, len)) {
    							// apply change
								ResizeEdit resize;
								if (fresh) {
									fresh = false;
									resize = ResizeEdit.create(owner.model, selected);
								} else {
									resize = ResizeEdit.merge(owner.model, selected);
								}
								resize.apply(owner.model.getDocument(), pos, len);
							}
						}
						// indicate that we made an actual change
						moved = true;
					}
				}
				// cancel any selection?
				if (!additive) {
					cancel();
				}
				// remember the position
				lastX = x;
				return true;
			} else if (contains(x - scrollX, y)) {
    			// find clip-under position
    			lastX = x;
    			// Only an additive press anchors, which enables the drag and click branch on later
    			// events.
    			anchored = additive;
    			// are we inside any track?
    			selected = owner.track.getClipAt(owner.model.toBars(x));
    			// are we on the edge of any track
    			if (selected == null) {
    				// Near a border, look one tolerance left and right so clips can be grabbed by
    				// their edges.
    				selected = owner.track.getClipAt(owner.model.toBars(x - e));
    			}
    			if (selected == null) {
    				selected = owner.track.getClipAt(owner.model.toBars(x + e));
    			}
    			moved = false;

    			// are we on the edge of a track item?
    			edge = null;
    			if (selected != null) {
    				int posPixel = owner.model.toPixels(selected.getPosition());
    				if ((x >= posPixel - e) && (x < posPixel + e)) {
    					edge = Boolean.TRUE;
    				}
    				int lenPixel = owner.model.toPixels(selected.getPosition() + selected.getLength());
    				// The end border is tested after the start border, so on very short clips the
    				// end wins when both match.
    				if ((x >= lenPixel - e) && (x < lenPixel + e)) {
    					edge = Boolean.FALSE;
    				}
    			}
    			// mark that we are about to push the button (to track actual move/resize changes to this!)
    			fresh = true;
    			startX = x;
    			// -1 marks that no clip is under the press.
    			startPos = (selected != null) ? selected.getPosition() : -1;
    			startSize = (selected != null) ? selected.getLength() : -1;
    			
    			// show resize change cursor?
   				Cursor style; 
    			if (edge != null) {
    				TextDirection direction = (edge) ? TextDirection.WEST : TextDirection.EAST;
   					style = Cursors.getInstance().getResizeCursor(direction);
    			} else {
    				style = null;
    			}
    			
				if (style != cursorStyle) {
					CursorManager o = Services.getCursorManager();
					if (o != null) {
						if (cursorStyle != null) {
							o.remove(cursorStyle);
						}
						
						cursorStyle = style;
						if (cursorStyle != null) {
							o.push(cursorStyle);
						}
					}
				}
    			
				// better cancel any editing?
    			if ((anchored) && (owner.model.getSelectionTrack() != owner.track)) {
    				owner.model.clearSelection();
    			}
    			// we got the clip
				return true;
			} else {
    			// we did not get any clip
    			cancel();
    			return false;
    		}
		} else {
			// no layer...
			cancel();
			return false;
		}
	}

	@Override
	public void reset() {
		// cancel action
		fresh = false;
		startX = -1;
		startPos = -1;
		startSize = -1;
		lastX = -1;
		anchored = false;
		selected = null;
		moved = false;
		edge = null;
		// cleanup cursor?
		if (cursorStyle != null) {
			CursorManager o = Services.getCursorManager();
			if (o != null) {
				o.remove(cursorStyle);
			}
			cursorStyle = null;
		}
	}

	@Override
	public void render(Painter graphics) {
		if (owner.track != null) {
        	int height = getHeight();
	
	        // draw animation track?
        	// correct for scroll
        	int offX = (int)owner.model.getScroll();
        	// The translation is pushed only for a positive scroll, and it is popped under the
        	// same condition below.
        	if (offX > 0) {
        		graphics.pushTranslation(-owner.model.toPixels(offX), 0);
        	}
	        
	        // draw all tracks
	        for (int i = 0; i < owner.track.getClipCount(); i++) {
	        	Clip clip = owner.track.getClip(i);
	        	int posBars = clip.getPosition();
	        	int lenBars = clip.getLength();
	        	
	        	int posPixels = owner.model.toPixels(posBars);
	        	// Clips are at least 1 px wide so zero-length clips stay visible.
	        	int lenPixels = MathUtil.max(1, owner.model.toPixels(lenBars));
	
	        	// draw animation track block?
	            graphics.drawRect(posPixels, 1, lenPixels, height - 2, 0xFF00AEEF);
	            
	            // selected?
	            if (owner.model.isSelected(clip)) {
		        	// draw pattern section? 
		            graphics.fillRect(posPixels + 3, 4, lenPixels - 6, height - 2 - 6, 0xFF00AEEF);
	            } else {
		        	// draw pattern section? 
		            graphics.fillRect(posPixels + 3, 4, lenPixels - 6, height - 2 - 6, 0x2000AEEF);
	            }
	
	            // draw "selected"?
	            if ((clip == owner.track.getClipAt(owner.model.toBars(lastX))) || (clip == selected)) {
    	            graphics.drawRect(posPixels, 1, lenPixels, height - 2, 0xFFFFFFFF);
	            }
	        }
	        
	        // draw what would happen if insert at position...
            Clip under = owner.track.getClipAt(owner.model.toBars(lastX));
            // Preview of the grid cell a click would fill. It shows only when hovering over empty
            // space with no clip grabbed. Blue means the click extends the current selection on
            // this track, and green means it creates a new clip.
            if ((under == null) && (selected == null) && (lastX >= 0)) {
            	// test whether single click would "extend" or "create" new
            	if ((owner.model.getSelectionCount() >= 1) && (owner.model.getSelectionTrack() == owner.track)) {
            		graphics.pushColor(0xFF00AEEF);
            	} else {
            		graphics.pushColor(0xFF00FF00);
            	}
    	        int gs = owner.model.getGridWidth();
    	        // Snaps the hover x down to a grid cell in pixels.
    	        int x = gs * (lastX / gs);
    	        graphics.fillRect(x + 3, 4, gs - 6, height - 2 - 6, 0x20FFFFFF);
    	        graphics.pushColor(0x80FFFFFF);
	            icon.paint(graphics, x + ((gs - icon.getWidth()) / 2), (height - icon.getHeight()) / 2);
	            graphics.popColor();
	            // Two pops match the two pushColor calls above.
	            graphics.popColor();
            }
            
            // reset correct for scroll
            if (offX > 0) {
            	graphics.popTranslation();
            }
		}
	}
}

/*
 * A timeline strip for the current layer that draws its tags and turns pointer input into tag
 * edits queued on editor.layers. Mouse and scroll events both reach handleDrag. With no gesture
 * active, an event inside the strip records the tag and edge under the pointer and the press-time
 * values, and a pressed event also starts the gesture. Later events add tags, change the
 * selection, resize a tag or shift the selection, until a release calls layout() to reset that
 * state. render reads the same lastX and dragTag to outline the hovered tag and draw an insertion
 * ghost.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.Highlight;
import com.elvovex.lib.movie.HighlightColor;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.array.ArraySearch;
import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.AddFrames;
import com.elvovex.lib.gear.ware.action.DurationCommand;
import com.elvovex.lib.gear.ware.action.ShiftFrames;

class TagPlacer extends AbstractController {

  final LayerPanel editor;
  final Surface font;
  /**
   * Set on every idle-branch event so that the first resize or shift step of a gesture creates a
   * fresh command; later steps reuse it through getOrCreate.
   */
  private boolean started = false;
  private int dragX = -1;
  private int startOffset = -1; // the tag or segment beginning offset
  private int startLength = -1; // the tag or segment length
  private int lastX = -1; // the last pixel used for a click or drag action
  /**
   * True while a press gesture is active. Only a pressed event in the idle branch sets it, and
   * layout() clears it.
   */
  private boolean horizontal = false;
  private Placement dragTag = null; // if we are dragging a tag
  private boolean moved = false; // true if the tag or tag segment has been modified
  private Boolean edgeSide = null; // TRUE = dragging the left edge, FALSE = the right edge, null = no edge
  /**
   * The edge cursor last handed to the cache through onKeyReleased. It goes to onKeyTyped when it
   * is replaced or when layout() resets.
   */
  private Updatable cursor = null;
 
  TagPlacer(LayerPanel editor, Surface font) {
    this.editor = editor;
    this.font = font;
  }
  
  @Override
  public int getPreferredWidth() {
    return 0;
  }

  @Override
  public int getWidthAt(int height) {
    return 0;
  }

  @Override
  public int getPreferredHeight() {
    return 28;
  }

  @Override
  public int getHeightAt(int width) {
    return getPreferredHeight();
  }
  
  @Override
  public boolean handleMouse(boolean tap, boolean backwards, int x, int y, Gesture gesture) {
    return handleDrag(tap, x, y, gesture);
  }
  
  /**
   * Scroll count and zoom are ignored, so a scroll event is treated like a mouse event at the same
   * point.
   */
  @Override
  public boolean handleScroll(int count, boolean tap, float zoom, int x, int y, Gesture gesture) {
    return handleDrag(tap, x, y, gesture);
  }
  
  private boolean handleDrag(boolean tap, int x, int y, Gesture gesture) {
    if (gesture.isGesture(true)) {
    }
    
    // correct for scroll offset
    int offsetX = editor.layers.toUnits((int)editor.layers.getOffset());
    // x now moves from view units into scrolled content units; contains() and the popup position
    // subtract offsetX again to get back to view coordinates.
    x += offsetX;
    
    final MovieFrame doc = editor.layers.document().getPicture();
    if (doc != null) {
      // frameWidth is the grid step in the space that toPixels returns and tag starts use.
      // tolerance is half a step in that space, for rounding drags. edgeTolerance is a sixth of a
      // step in view units, so a step drawn 60 units wide gives a 10-unit grab zone on each side
      // of an edge.
      int frameWidth = doc.getLayers().getScale();
      int frameUnitWidth = editor.layers.toUnits(frameWidth);
      int tolerance = frameWidth / 2;
      int edgeTolerance = frameUnitWidth / 6;
  
      if (horizontal) {
        if (dragTag == null) {
          // A release with no tag under the press point inserts tags at the grid cell under the
          // pointer: with frameWidth 50 and toPixels(x) = 137, offset becomes 100.
          if (!tap) {
            // click to add a tag  
            int offset = frameWidth * (editor.layers.toPixels(x) / frameWidth);
          
            // add the tag  
            if (editor.layers.getElementCount() < 1 || editor.layers.getSelectedHandle() != editor.currentLayer) {
              // add one
              AddFrames command = new AddFrames(editor.currentLayer, offset, (Placement[])null);               
              editor.layers.addCommand(command);
            } else {
              // multiple!
              AddFrames command = new AddFrames(editor.currentLayer, offset, editor.layers.getElements());
              // With a selection on this layer, the selected placements are passed along; this is
              // the same case in which render draws the multi-tag ghost.
              editor.layers.addCommand(command);
            }
          }
        } else if (!moved && !gesture.isDragging()) {
          // plain click on a tag: update the selection
          if (gesture.getCount() == 1) {
            // Shift extends the selection when it is non-empty and its last element is not this
            // tag. The earliest and latest starts among the selection and this tag bound a range,
            // and every current-layer frame starting inside it is added: a selected tag at 100 and
            // a click on the tag at 300 add every frame starting from 100 through 300.
            if (Services.getNetwork().getState().isShiftDown() && editor.layers.getElementCount() >= 1 && editor.layers.getElement(editor.layers.getElementCount() - 1) != dragTag) {
              // select the range between the selected tags and this tag
              Placement first = dragTag;
              Placement last = dragTag;
              for (int i=0; i<editor.layers.getElementCount(); i++) {
                Placement select = editor.layers.getElement(i);
                if (select.getStart() < first.getStart()) {
                  first = select;
                }
                if (select.getStart() > last.getStart()) {
                  last = select;
                }
              }
              for (int i=0; i<editor.currentLayer.getFrameCount(); i++) {
                Placement tag = editor.currentLayer.getFrame(i);
                if (tag.getStart() >= first.getStart() && tag.getStart() <= last.getStart()) {
                  editor.layers.addElement(tag);
                }
              }
            } else {
              // Multi-select comes from the game's callback when a game exists; without a game it
              // is off, and only Ctrl then adds or toggles.
              boolean multiSelect;
              if (GameClient.getGame() != null) {
                multiSelect = GameClient.getGame().getCallback().isSelectable();
              } else {
                multiSelect = false;
              }
              // Clicking a selected tag removes it in multi-select mode or with Ctrl; otherwise it
              // becomes the only selection. Clicking an unselected tag adds it, after clearing the
              // rest unless multi-select or Ctrl applies.
              if (editor.layers.containsElement(dragTag)) {
                if (!multiSelect && !Services.getNetwork().getState().isCtrlDown()) {
                  if (!multiSelect) {
                    editor.layers.clearElements();
                    editor.layers.addElement(dragTag);
                  }
                } else {
                  editor.layers.removeElement(dragTag);
                }
              } else {
                if (!multiSelect && !Services.getNetwork().getState().isCtrlDown()) {
                  editor.layers.clearElements();
                }
                editor.layers.addElement(dragTag);
              }
              // When this tag ends up as the sole selection, the position is set to the middle of
              // its first grid step: start plus frameWidth / 2.
              if (editor.layers.getElementCount() == 1 && editor.layers.containsElement(dragTag)) {
                editor.layers.setPosition((long)(dragTag.getStart() + frameWidth / 2));
              }
            }
            Action.refresh();
          } else if (gesture.getCount() >= 2) {
            // select all tags of the track
            Track track = doc.getLayers().findKeyframe(dragTag);
            // Frames are added without clearing first, so a count of two or more adds the whole
            // track to any existing selection.
            for (int i=0; i<track.getFrameCount(); i++) {
              editor.layers.addElement(track.getFrame(i));
            }
            Action.refresh();
          }
        } else {
          // dragging a tag
          if (edgeSide != null) {
            // modify length first before moving
            int deltaOffset = frameWidth * ((editor.layers.toPixels(x - dragX) + tolerance) / frameWidth);
            // The drag is rounded to whole grid steps. With frameWidth 50, a 30-pixel drag gives
            // (30 + 25) / 50 = 1 step and 20 pixels gives 0. A drag of -80 gives -55 / 50 = -1
            // step, since integer division truncates toward zero.
            int offset = startOffset;
            int length = startLength;
            // Dragging the left edge keeps the right end fixed: start 100, length 100 and a step
            // of -50 give offset 50 and length 150. Past zero, the tag is pinned to 0 and
            // stretched to its old end.
            if (edgeSide) {
              offset += deltaOffset;
              
              // if offset is negative do not allow to exceed 0, use tag to compensate
              if (offset < 0) {
                length += startOffset;
                offset = 0;
              } else {
                length -= deltaOffset;
              }
            } else {
              length += deltaOffset;
              
              // we do not allow length 0 tags, we enforce at least one tag
              if (length < frameWidth) {
                length = frameWidth;
              }
            }
            
            // check if in range 
            if (editor.currentLayer.canPlaceFrame(dragTag, offset, length)) {
              // apply
              DurationCommand command = null;
              // Offset and length come from the press-time startOffset and startLength, so each
              // step sets the absolute duration again rather than adding to the last step. A
              // placement that canPlaceFrame rejects skips this step.
              if (started) {
                // create
                started = false;
                command = DurationCommand.create(editor.layers, dragTag);
              } else {
                // get an existing command and apply it again
                command = DurationCommand.getOrCreate(editor.layers, dragTag);
              }
              command.setDuration(editor.layers.document(), offset, length);
            }
          } else {
            // deltaOffset (-1 = 50px back, 0 = 0-49px forward, 1 = 50-99px forward)
            // we add tolerance to worth out tolerance
            int deltaOffset = frameWidth * ((editor.layers.toPixels(x - dragX) + tolerance) / frameWidth);
                            
            // check if in bounds first
            int offset = startOffset + deltaOffset - dragTag.getStart();
            // offset is what remains between the tag's current start and startOffset +
            // deltaOffset, since earlier steps may already have shifted it: pressed at 100, now at
            // 150, with a delta of 100, offset is 50.
            boolean allowed = true;
            
            // shift forward/backwards replace with whole selection
            Placement[] selection = editor.layers.getElements();
            // A dragged tag that is not selected is appended to the selection and the array is
            // sorted, so the whole selection moves together with it.
            if (ArraySearch.indexOf(selection, dragTag) < 0) {
              // nope, just move this tag
              selection = (Placement[])ArrayUtil.append(selection, dragTag);
              ArraySort.sort(selection);
            }
            
            ShiftFrames command = null;
            // The command is created or fetched before the checks, so a blocked first step still
            // clears started.
            if (started) {
              // create
              started = false;
              command = ShiftFrames.createFor(editor.layers, selection);
            } else {
              // get an existing command and apply it again
              command = ShiftFrames.getOrCreate(editor.layers, selection);
            }
            
            // allowed is the first check
            for (int i=0; i<selection.length; i++) {
              Placement select = selection[i];
              // Every tag must be placeable at its shifted start, with the selection passed along;
              // a single failure blocks the whole shift.
              if (!editor.currentLayer.canPlace(select, select.getStart() + offset, select.getLength(), selection)) {
                allowed = false;
                break;
              }
            }
            
            // Only the frame directly before or after each tag by index, and not itself selected,
            // is checked. Moving back, a neighbour at 0 with length 100 blocks a tag at 150
            // shifted by -60, since 100 > 90.
            if (allowed) {
              // now we need to check if we bounce into the preceding or succeeding tag
              if (offset < 0) {
                // going backwards: check the preceding frames
                for (int i=0; i<selection.length; i++) {
                  Placement select = selection[i];
                  int index = editor.currentLayer.indexOfFrame(select);
                  if (index > 0) {
                    // but only if not in selection
                    Placement check = editor.currentLayer.getFrame(index - 1);
                    if (ArraySearch.indexOf(selection, check) < 0) {
                      // check if clashes with selection first frame
                      if (check.getStart() + check.getLength() > select.getStart() + offset) {
                        allowed = false;
                      }
                    }
                  }
                }
              } else {
                // going forward: check the succeeding frames
                for (int i=selection.length-1; i>=0; i--) {
                  // Moving forward, the next unselected frame must start at or after the shifted
                  // end: a tag at 100 with length 50, shifted by 40, ends at 190, so a neighbour
                  // starting at 180 blocks it.
                  Placement select = selection[i];
                  int index = editor.currentLayer.indexOfFrame(select);
                  if (index < editor.currentLayer.getFrameCount()-1) {
                    // but only if not in selection
                    Placement check = editor.currentLayer.getFrame(index + 1);
                    if (ArraySearch.indexOf(selection, check) < 0) {
                      // check if clashes with selection last frame
                      if (check.getStart() < select.getStart() + select.getLength() + offset) {
                        allowed = false;
                      }
                    }
                  }
                }
              }
              
              // allowed
              if (allowed) {
                command.shiftBy(editor.layers.document(), offset); 
              }
            }
            
            // update cursor
            Updatable cursor = ViewFactory.getInstance().getCornerEdge();
            if (cursor != this.cursor) {
              // un-cursor old one
              KeyboardApi cache = Services.getCache();
              if (cache != null) {
                if (this.cursor != null) {
                  cache.onKeyTyped(this.cursor);
                }
                this.cursor = cursor;
                if (this.cursor != null) { 
                  cache.onKeyReleased(this.cursor);
                }
              }
            }
          }
          
          // mark the move
          moved = true;
        }
          
        // released: end of the action
        if (!tap) {
          // A release ends the gesture. lastX is set after layout(), so render keeps the ghost or
          // hover outline at the release point.
          layout();
        }    
      
        lastX = x;
        return true;
      } else {
        // press not active yet
        if (contains(x - offsetX, y)) {
          // With no gesture active, every event inside the strip records the tag and edge under
          // the pointer, and only a pressed event (tap) starts the gesture.
          lastX = x;
          horizontal = tap;

          // find the closest tag
          dragTag = editor.currentLayer.getFrameAt(editor.layers.toPixels(x));
          // Without a tag directly under the pointer, a tag within edgeTolerance to the left is
          // tried, then one to the right, so an edge can be grabbed from just outside its tag.
          if (dragTag == null) {
            dragTag = editor.currentLayer.getFrameAt(editor.layers.toPixels(x - edgeTolerance));
          }
          if (dragTag == null) {
            dragTag = editor.currentLayer.getFrameAt(editor.layers.toPixels(x + edgeTolerance));
          }
          moved = false;
          edgeSide = null;
          
          // Each edge zone spans edgeTolerance on both sides: a left edge at 200 with tolerance 10
          // covers x from 190 to 209. When a short tag puts x in both zones, the right edge wins,
          // because it is checked last.
          if (dragTag != null) {
            // left?
            int left = editor.layers.toUnits(dragTag.getStart());
            if (x >= left - edgeTolerance && x < left + edgeTolerance) {
              edgeSide = Boolean.TRUE;
            }
            
            // right?
            int right = editor.layers.toUnits(dragTag.getStart() + dragTag.getLength());
            if (x >= right - edgeTolerance && x < right + edgeTolerance) {
              edgeSide = Boolean.FALSE;
            }
          }
          
          // the next modification creates a new command
          started = true;

          dragX = x;
          startOffset = (dragTag != null) ? dragTag.getStart() : -1;
          startLength = (dragTag != null) ? dragTag.getLength() : -1;

          // A gesture with a count opens a context menu for the tag under the pointer instead of
          // the cursor and selection handling below. The menu has a reset entry only when the tag
          // has a highlight, then one entry per color with a 16 by 16 swatch.
          if (gesture.hasCount(true)) {
            if (dragTag != null) {
              // context menu to change the tag's highlight
              final Placement drag = dragTag;
              final Highlight track = editor.currentLayer.getHighlight(drag);

              ItemGroup group = new ItemGroup(1 + HighlightColor.getValues().length);
              if (track != null) {
                group.add(new Item(Messages.translate("resetTag[i18n]: reset Tag")).withAction(new TagResetListener(this, drag)));
              }
              for (int i=0; i<HighlightColor.getValues().length; i++) {
                final HighlightColor tagType = HighlightColor.getValues()[i];
                group.add(new TagMenuItem(this, Messages.translateFormat("TagX[i18n]: Tag: {0}", tagType),
                    GuiFactory.createOffset(GuiFactory.createFrameOf(tagType.getColor()), 16, 16), track, tagType)
                    .withAction(new TagSelectListener(this, drag, tagType)));
              }
              
              PopupMenu2 popup = new PopupMenu2().setListener(group);
              draw(popup, getAbsoluteX() + x - offsetX, getAbsoluteY() + y);
            }
            return true;
          } else {
            // The left edge shows the west edge cursor and the right edge the east one; anywhere
            // else, the cursor is cleared.
            Updatable cursor = null;
            if (edgeSide != null) {
              cursor = (edgeSide) ? ViewFactory.getInstance().getEdgeForDirection(CompassDirection.WEST) : ViewFactory.getInstance().getEdgeForDirection(CompassDirection.EAST);
            }
            if (cursor != this.cursor) {
              // un-cursor old one
              KeyboardApi cache = Services.getCache();
              if (cache != null) {
                if (this.cursor != null) {
                  cache.onKeyTyped(this.cursor);
                }
                this.cursor = cursor;
                if (this.cursor != null) { 
                  cache.onKeyReleased(this.cursor);
                }
              }
            }
            
            // A press on this strip while the selection belongs to another handle drops that
            // selection.
            if (horizontal && editor.layers.getSelectedHandle() != editor.currentLayer) {
              // clear empty to select
              editor.layers.clearElements();
            }
            return true;
          }
        } else {
          // drag out of component: simulate finger release
          layout();
        }
      }
      
      // not this gesture
      return false;
    } else {
      // no movie frame
      layout();
      // Without a picture nothing can be placed, so the gesture state is reset and the event is
      // not consumed.
      return false;
    }
  }
  
  /**
   * Resets every gesture field to its idle value and passes any shown cursor to the cache's
   * onKeyTyped. handleDrag calls it on release, when the pointer leaves the strip, and when there
   * is no picture.
   */
  @Override
  public void layout() {
    started = false;
    dragX = -1;
    startOffset = -1;
    startLength = -1;
    lastX = -1;
    horizontal = false;
    dragTag = null;
    moved = false;
    edgeSide = null;
    if (cursor != null) {
      KeyboardApi cache = Services.getCache();
      if (cache != null) {
        cache.onKeyTyped(cursor);
      }  
      cursor = null;
    }
  }



  /**
   * Draws in scrolled content units: a positive offset translates the renderer left by its unit
   * width, and only in that case is finish() called at the end.
   */
  @Override
  public void render(Renderer renderer) {
    int height = getHeight();
      
    // draw now?
    if (editor.currentLayer != null) {
      int offset = (int)editor.layers.getOffset();
      
      if (offset > 0) {
        renderer.translate((float)-editor.layers.toUnits(offset), 0.0f);
      }

      for (int i=0; i<editor.currentLayer.getFrameCount(); i++) {
        final Placement tag = editor.currentLayer.getFrame(i);

        int color = editor.currentLayer.getFrameColor(tag);

        int start = tag.getStart();
        int length = tag.getLength();
        // Each tag is an outline at least one unit wide, with a fill inset by 3 on every side.
        // Selected tags use their full color; other tags keep the low 24 bits and mask the top
        // byte with 0x20.
        int tagStart = editor.layers.toUnits(start);
        int tagWidth = MathUtil.max(1, editor.layers.toUnits(length));
        renderer.strokeRect(tagStart, 1.0f, tagWidth, height - 2, color);

        // selected?
        if (editor.layers.containsElement(tag)) {
          renderer.fillRect(tagStart+3, 4.0f, tagWidth-6, height-2-6, color);
        } else {
          renderer.fillRect(tagStart+3, 4.0f, tagWidth-6, height-2-6, (color & 0x20FFFFFF));
        }

        // The tag at lastX and dragTag are outlined in white. This covers hovering before any
        // press too, since the idle branch of handleDrag sets both.
        if (tag == editor.currentLayer.getFrameAt(editor.layers.toPixels(lastX)) || tag == dragTag) {
          // we add a simple lighting edge to mark the one we hover over
          renderer.strokeRect(tagStart, 1.0f, tagWidth, height - 2, 0xFFFFFFFF);
        }
      }
      
      // draw new tag?
      if (!editor.currentLayer.hasFrameAt(editor.layers.toPixels(lastX)) && dragTag == null && lastX >= 0) {
        // show a ghost where a click would insert the tag(s)
        boolean multi;
        // The ghost appears only over an empty spot, with no tag grabbed and a known pointer
        // position. It takes the first selected tag's color when the selection is on this layer,
        // which is when a click inserts the whole selection.
        if ((editor.layers.getElementCount() >= 1) && ((editor.layers.getSelectedHandle() == editor.currentLayer))) {
          multi = true;
          renderer.pushTint(editor.currentLayer.getFrameColor(editor.layers.getElement(0)));
        } else {
          multi = false;
          renderer.pushTint(0xFF4FF000);
        }

        int unit = editor.layers.getTotalUnits();
        // The ghost snaps to the cell of width getTotalUnits() that holds lastX: a unit of 20 and
        // lastX of 57 give coordinate 40.
        int coordinate = unit * (lastX / unit);
        for (int i=0; i<MathUtil.max(1, editor.layers.getElementCount()); i++) {  
          int xIndex;
          int width;
          if (multi) {
            final Placement select = editor.layers.getElement(i);
            
            if (i <= 0) {
              xIndex = coordinate;
            } else {
              xIndex = coordinate + editor.layers.toUnits(select.getStart() - editor.layers.getElement(0).getStart());
            }
            
            // shorten the ghost while it overlaps existing tags
            for (width = editor.layers.toUnits(select.getLength()); width > 0; width -= unit) {
              // Each pass drops one unit from the width until the range stops overlapping a tag. A
              // 60-unit ghost that overlaps at 60 and 40 but not at 20 is drawn 20 wide, and one
              // that overlaps at every width is skipped.
              if (editor.currentLayer.overlapsRange(editor.layers.toPixels(xIndex), editor.layers.toPixels(width))) {
                continue;
              }
              break;
            }
          } else {
            xIndex = coordinate;
            width = unit;
          }
          
          if (width > 0) {
            renderer.fillRect(xIndex+3, 4.0f, width-6, height-2-6, 0x20FFFFFF);
            
            // draw the marker
            renderer.pushTint(0x80FFFFFF);
            // The marker is centered in the ghost under its own tint, which is popped right after
            // so the outer tint stays in place for the next ghost.
            font.draw(renderer, xIndex + (width - font.getWidth())/2, (height - font.getHeight())/2);
            renderer.popState();
          }
        }
        
        renderer.popState();
      }

      if (offset > 0) {
        renderer.finish();
      }
    }
  }



}

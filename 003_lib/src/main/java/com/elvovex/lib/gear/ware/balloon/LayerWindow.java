/*
 * Top-level window of the animation editor that routes input, dropped files and per-frame updates
 * to the owner's editor. update keeps the unsaved-changes console handler registered only while
 * changes exist, and switches the preview, toggles and three tool panels from editor state. Keys
 * are offered to the superclass first; the window then handles clear, copy, paste, undo/redo,
 * quick save and delete itself. Dropped files open as a document or import into the current
 * picture, and isValid defers closing to a confirmation while changes are unsaved.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.core.text.console.message.ConsoleRegistry;
import com.elvovex.lib.core.text.console.message.ConsoleTask;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.DeleteFrames;

/**
 * Window of the animation editor.
 */
class LayerWindow extends VerticalBox {

	/**
	 * Registered with the console registry while the document has unsaved changes, and
	 * unregistered when they are gone or focus is lost.
	 */
	private final ConsoleTask hoverHandler = new ConsoleTask();
	
	// the components we update
	final WeightedLinearLayout invisibleToggle;
	final Component imageToggle;
	
	
	final ToolHolder firstPanel;
	final StatusPanelWrapper secondPanel;
	final EditorToolWrapper thirdPanel;					
	
	final AnimationEditor owner;
	
	LayerWindow(AnimationEditor owner, String title, Component[] components, WeightedLinearLayout invisibleToggle, Component imageToggle, ToolHolder firstPanel, StatusPanelWrapper secondPanel, EditorToolWrapper thirdPanel) {
		super(title, components);
		this.owner = owner;
		this.invisibleToggle = invisibleToggle;
		this.imageToggle = imageToggle;
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
	}

	@Override
	public Component componentAt(int x, int y) {
		// Falling back to the window itself means a point over empty space still resolves to this
		// window instead of null.
		Component c = super.componentAt(x, y);
		if (c != null) {
			return c;
		} else {
			return this;
		}
	}
	
	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);
		if (!focused) {
			// Focus loss removes the handler at once; update registers it again whenever it sees
			// unsaved changes.
			ConsoleRegistry.getInstance().unregister(hoverHandler);
		}
	}
	
	@Override
	public boolean dropFiles(StoredResource[] files) {
		if (super.dropFiles(files)) {
			// super handled the files; done
			return false;
		}
		// check for pictures
		if (files.length >= 1) {
			// Only the first dropped file is used: with a picture open it is loaded as a bitmap
			// for LayerImportHandler, otherwise it is opened as a document.
			if (owner.editor.document().hasPicture()) {
				// make sure that we can handle these as pictures..
				BootController.contentLoader.loadBitmap(new LayerImportHandler(this, files), files[0]); // FIXME: no support for multiple
			} else {
				// open the first file
				openFile(files[0]); // no support for multiple (todo)
			}
			// we handled the file(s)
			return true;
		}
		// no files; no import..
		return false;
	}
	
	private void openFile(StoredResource resource) {
		TimelineUtils.exportDocument(owner.editor, resource, true);		
	}
	
	@Override
	public boolean isValid() {
		// While the document has unsaved changes, the check is deferred to a confirmation and false
		// is returned.
		if (!owner.editor.isUnchanged()) {
			// changes have been made
			TimelineUtils.confirmUnsavedChanges(new QuitConfirmTask(this), owner.editor);
			// QuitConfirmTask receives this window so the confirmation can act on it.
			return false;
		}
		// no changes..
		return true;
	}

	@Override
	public boolean handleMouse(boolean mouse, boolean pressed, int x, int y, Gesture gesture) {
		// Every gesture matching isGesture(true) is consumed; only those with hasCount(true) also
		// clear the editor's elements.
		if (gesture.isGesture(true)) {
			if (gesture.hasCount(true)) {
				owner.editor.clearElements();
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override 
	public boolean keyPressed(KeyState state, Key key, boolean echo) {
		if (super.keyPressed(state, key, echo)) {
			return true;
		} else {
			switch (key) {
			// Repeated key events (echo) are ignored but still consumed, so a held key acts once.
			case ESCAPE: 
				if (echo) {
					// ignore
				} else {
					owner.editor.clearElements();
				}
				return true;
			// C and V are consumed even without Ctrl; Ctrl+Shift+C flushes the editor and Ctrl+C
			// commits the transform.
			case C:
				if (state.isCtrlDown()) {
					if (echo) {
						// ignore
					} else {
						if (state.isShiftDown()) {
							owner.editor.flush();
						} else {
							owner.editor.commitTransform();
						}
					}
				}
				// consume copy
				return true;
			case V:
				if (state.isCtrlDown()) {
					if (echo) {
						// ignore
					} else {
						owner.editor.paste();
					}
				}
				return true;
			case Y: 
			case Z:
				if (state.isCtrlDown()) {
					if (echo) {
						// ignore
					} else {
						// Ctrl+Y, or Ctrl+Shift+Z, redoes; otherwise Ctrl+Z undoes. The view is
						// refreshed only when the editor reports a change.
						if (key == Key.Y || (key == Key.Z && state.isShiftDown())) {
							if (owner.editor.redo()) {
								Action.refresh();
							}
						} else {
							if (owner.editor.undo()) {
								Action.refresh();
							}
						}
					}
					// we consumed the undo/redo
					return true;
				}
				// Y or Z without Ctrl break out of the switch and are reported as not processed.
				break;
			case S:
				if (state.isCtrlDown()) {
					// save quickly with ctrl-s (if already saved once)
					if (echo) {
						// ignore
					} else {
						// Quick save needs a temp file and unsaved changes; Ctrl+S is consumed
						// either way.
						if (owner.editor.getTempFile() != null) {
							if (!owner.editor.isUnchanged()) {
								TimelineUtils.saveWithProgress(owner.editor);
							}
						}
					}
					// consume keys
					return true;
				}
				break;
			case DELETE:
			case BACKSPACE:
				if (echo) {
					// ignore
				} else {
					MovieFrame picture = owner.editor.document().getPicture();
					// Delete and Backspace add a DeleteFrames command for the current elements,
					// and are consumed even when no picture is open.
					if (picture != null) {
						owner.editor.addCommand(new DeleteFrames(
								picture,
								owner.editor.getElements()));
					}
				}
				return true;
			default:
				break;
			}
		}
		// not processed..
		return false;
	}

	@Override
	public void update(Clock clock) {
		// update console message
		if (!owner.editor.isUnchanged()) {
			ConsoleRegistry.getInstance().register(hoverHandler);
		} else {
			ConsoleRegistry.getInstance().unregister(hoverHandler);
		}
		
		// The preview and invisibleToggle swap: the preview shows only while the editor is empty.
		if (owner.editor.isEmpty()) {
			owner.preview.setVisibility(Visibility.VISIBLE);
			invisibleToggle.setVisibility(Visibility.INVISIBLE_GONE);					
		} else {
			owner.preview.setVisibility(Visibility.INVISIBLE_GONE);
			invisibleToggle.setVisibility(Visibility.VISIBLE);
		}
		// imageToggle is shown for every media kind except IMAGE.
		if (owner.editor.document().getType() != MediaKind.IMAGE) {
			imageToggle.setVisibility(Visibility.VISIBLE);
		} else {
			imageToggle.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// alternate the views
		if (owner.editor.getLayout() != null) {
			firstPanel.setVisibility(Visibility.INVISIBLE);
			secondPanel.setVisibility(Visibility.INVISIBLE);
			thirdPanel.setVisibility(Visibility.VISIBLE);
		} else if (owner.editor.getElementCount() > 0) {
			firstPanel.setVisibility(Visibility.INVISIBLE);
			secondPanel.setVisibility(Visibility.VISIBLE);
			thirdPanel.setVisibility(Visibility.INVISIBLE);
		} else {
			firstPanel.setVisibility(Visibility.VISIBLE);
			secondPanel.setVisibility(Visibility.INVISIBLE);
			thirdPanel.setVisibility(Visibility.INVISIBLE);
		}
		
		super.update(clock);
	}


}

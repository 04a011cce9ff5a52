/*
 * Holds the drawing page's editing state: the current Work, read from a CommandBatch history, plus
 * view state such as position, scroll offset, zoom, size, bounds and a sorted selection of
 * placements. Edits enter the history through addCommand, and reset, resize and replaceDocument
 * execute a new state, then reset the temp file, position, selection and zoom and call
 * Action.refresh. Undo and redo are not applied in place but scheduled as UndoTask and RedoTask.
 * addElement limits the selection to the placements of one keyframe track. The working folder is
 * read in the constructor from the game's network setup or a local preference file, and setFolder
 * writes it back the same way.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.boot.lifecycle.Releasable;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.b.a.regions.Frame;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.CommandBatch;
import com.elvovex.lib.gear.ware.action.NewLayerCommand;

/**
 * Maintains the state of the drawing page with a history.
 */
public final class DrawController implements Releasable {

	/** The active work in progress. */
	final CommandBatch history = new CommandBatch(this);
	/**
	 * Set only by setTempFile when the signature matches Work.workType; reset, resize and
	 * replaceDocument set it back to null.
	 */
	private StoredResource tempFile = null;
	private StoredResource folder;
	private StoredResource configFile;
	
	/**
	 * Reset to 0 whenever the document is reset, resized or replaced; getAdjustedPosition extends
	 * it across repeat loops.
	 */
	private long position;
	/**
	 * setOffset keeps this at 0 or above.
	 */
	private long offset;
	/**
	 * Selected placements, re-sorted after every add; initial capacity 100.
	 */
	private final OrderedObjectSet elements;
	/**
	 * clearElements sets this to null, and setLayout empties the selection when it sets a layout.
	 */
	private Balloon layout;
	/**
	 * (-1, -1) means no size is set; resetSize restores it.
	 */
	private final Point2 size;
	private float zoom;
	private final Frame bounds;
	private final Point2 canvasSize;

	public DrawController()
	{
		// get the default folder
		if (GameClient.getGame() != null) {
			// Inside a running game the folder comes from the network setup's "draw" path, and
			// configFile stays null.
			this.folder = GameClient.getGame().getCallback().getNetworkSetup().getPath("draw").getTarget();
		} else {
			// Without a game, start from the platform file for the empty name; a saved path from
			// the preference file replaces it if that store is supported.
			this.folder = BootController.getPlaf().getChildFile(null, "");
			this.configFile = (BootController.listenerFacade.isSupported(StorageType.STORE_CONF))
					? BootController.listenerFacade.file("cnf_draw.pref")
					: null;

			// try to load the last folder (if any)
			if (this.configFile != null) {
				try {
					this.configFile.getCopy().load();
					// A missing "path" key falls back to the current folder's path; any failure
					// keeps the default folder and is only logged.
					TypedProperties conf = TypedProperties.load(this.configFile);
					this.folder = BootController.getPlaf().getFileByName(conf.get("path", this.folder.getPath()));
				} catch (Exception e) {
					Log.error(e, "Error loading configuration.");
				}
			}
		}

		this.position = 0;
		this.offset = 0;
		this.elements = new OrderedObjectSet(100);
		this.layout = null;
		this.size = Point2.of(-1, -1);
		this.zoom = 1;
		this.bounds = Frame.createDefault();
		this.canvasSize = Point2.of(-1, -1);
	}

	/* History */
		
	public boolean isUnchanged()
	{
		// True while the history is at its clean mark, set by clearHistory or reset.
		return this.history.isClean();
	}
	
	public void clearHistory()
	{
		// Executes the current document as a new history state and marks that point clean.
		this.history.execute(document()).markClean();
	}
	
	public void addCommand(Action command)
	{
		this.history.push(command);
	}
	
	public Action currentCommand()
	{
		return (Action)this.history.peek();
	}	

	public boolean canUndo()
	{
		return this.history.canUndo();
	}
	
	public boolean undo()
	{
		if (canUndo()){
			// Returns true once the task is scheduled; the history changes only when UndoTask runs
			// after its delay of 100.
			TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("Undo[i18n]: Undo") + "..."));
			
			BootController.systemInfo.schedule(new UndoTask(this, 100, progress));
			return true;
		} else {
			return false;
		}
	}

	public boolean canRedo()
	{
		return this.history.canRedo();
	}

	public boolean redo()
	{
		if (canRedo()) {
			// As with undo, RedoTask applies the step later and refreshes this text.
			TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("Redo[i18n]: Redo") + "..."));
			
			BootController.systemInfo.schedule(new RedoTask(this, 100, progress));
			return true;
		} else {
			return false;
		}
	}

	/* Handles */
	
	public boolean hasActiveHandle()
	{
		return (getSelectedHandle() != null);
	}

	public void commitTransform()
	{
		if (hasActiveHandle()) {
			// The handle is the keyframe of the first selected placement the picture contains.
			Track track = getSelectedHandle();
			
			// copy to clipboard only the transformed handle
			Bitmap bmp = Bitmap.blank(track.getWidth(), track.getHeight());
			// Copies the handle's rectangle (left, top, width, height) of the picture image into a
			// blank bitmap of the same size and puts it on the clipboard as its parent.
			bmp.paste(document().getPicture().getImage().subView(track.getLeft(), track.getTop(), track.getWidth(), track.getHeight()));
			BootController.systemInfo.getClipboard().setParent(bmp);
		}
	}

	public boolean hasContent()
	{
		return !isEmpty();
	}
	
	public void flush()
	{
		if (hasContent()) {
			// copy the active work to the clipboard
			Bitmap bmp = Bitmap.fromSourceTime(document(), getPosition());
			// Renders the document at the current position into a bitmap for the clipboard; an
			// empty document copies nothing.
			BootController.systemInfo.getClipboard().setParent(bmp);
		}
	}

	/* Clipboard */
	
	public boolean hasPendingTask()
	{
		// True when the clipboard holds a PARENT attribute, which commitTransform and flush set.
		return BootController.systemInfo.getClipboard().hasKey(AttributeKey.PARENT);
	}

	public void paste()
	{
		if (hasPendingTask()) {
			Bitmap img = BootController.systemInfo.getClipboard().getParent();
			if (img != null) {
				// clearFaint is applied to the clipboard's bitmap itself before it is used.
				img.clearFaint();
				
				// An empty document is first resized to the image size, which also resets
				// position, selection and zoom.
				if (this.isEmpty()) {
					// size the empty canvas to the pasted image
					resize(img.getWidth5(), img.getHeight5());
				}

				Timeline timeline = document().getPicture().getLayers();
				// Inserts at the current keyframe count, after the last keyframe, named "CP", as a
				// command the history can undo.
				Action command = new NewLayerCommand(timeline.getKeyframeCount(), "CP", img, false);
				addCommand(command);
			}
		}
	}

	public boolean isEmpty()
	{
		return document().isEmpty();
	}
	
	public Work document()
	{
		// Reads the history state on every call, so after execute, undo or redo it returns the new
		// Work.
		return (Work)this.history.getState();
	}
	
	public void reset()
	{
		// empty work in progress
		history.execute(document().reset());
		// Marking clean makes the empty page count as unchanged; resize and replaceDocument leave
		// the history unclean.
		history.markClean();
		this.tempFile = null;
		setPosition(0);
		clearElements();
		setZoom(1);
		Action.refresh();
	}
	
	public void resize(int width, int height)
	{
		history.execute(document().createBlank(width, height));
		this.tempFile = null;
		setPosition(0);
		clearElements();
		setZoom(1);
		Action.refresh();
	}
	
	public void replaceDocument(Work work)
	{
		history.execute(document().copyFrom(work));
		this.tempFile = null;
		setPosition(0);
		clearElements();
		setZoom(1);
		Action.refresh();
	}

	/* File */

	public StoredResource getTempFile()
	{
		return this.tempFile;
	}

	public void setTempFile(StoredResource temp, ByteSignature sign, boolean last)
	{
		// The file is kept as temp file only for the Work signature; any other non-null file still
		// updates the folder.
		if (temp != null && Work.workType.equals(sign)) {
			this.tempFile = temp;
		} else {
			this.tempFile = null;
		}
		if (temp != null) {
			setFolder(temp);
		}
	}

	public StoredResource getFolder()
	{
		return this.folder;
	}

	public void setFolder(StoredResource folder)
	{
		// Keeps a copy; the game's network setup or the preference file stores its path, and store
		// failures are only logged.
		this.folder = folder.getCopy();

		// Remember the path (copy) for later...
		if (GameClient.getGame() != null) {
			GameClient.getGame().getCallback().getNetworkSetup().setPath("draw", this.folder); // remember for later...
		} else {
			try {
				TypedProperties conf = new TypedProperties();
				conf.set("path", this.folder.getPath());
				conf.store(this.configFile);
			} catch (Exception e) {
				Log.error(e, "Error saving configuration.");
			}
		}
	}
	
	/* Positioning */

	public long getAdjustedPosition()
	{
		long pos = getPosition();
		MovieFrame pic = document().getPicture();
		
		// account for the repeated loops
		if (pic != null && pos > pic.getLength() - pic.getRightMargin()) {
			// Past the picture length minus its right margin, the usable length is added once for
			// each repeat after the first. Example: length 100, margin 10, usable 80, repeat count
			// 3, position 95: 95 > 90, so 95 + 80 * 2 = 255.
			long loop = pic.getRepeatCount();
			pos += pic.getUsableLength() * (loop - 1);
		}
		
		return pos;
	}

	public long getPosition()
	{
		return this.position;
	}

	public void setPosition(long position)
	{
		this.position = position;
	}
	
	public int scaleToPixels(int units)
	{
		return toPixels(units);
	}
	
	public int clampOffset(int width)
	{
		Work work = document();
		// Returns the larger of the picture length (0 without a picture) and the offset plus the
		// width in pixels, cast to int.
		return (int)MathUtil.max(work.getPicture() != null ? work.getPicture().getLength() : 0, this.offset + scaleToPixels(width));
	}

	public long getOffset()
	{
		return this.offset;
	}
	
	public void setOffset(long offset)
	{
		this.offset = MathUtil.max(0, offset);
	}

	/**
	 * Returns the total number of units.
	 */
	public int getTotalUnits()
	{
		Work work = document();
		if (work.hasPicture()) {
			// Feeds the layer scale itself through toUnits; with scale 9 that is 9 * 18 / 9 = 18.
			return toUnits(work.getPicture().getLayers().getScale());
		} else {
			return 0;
		}
	}
	
	public int toUnits(int pixels)
	{
		Work work = document();
		if (work.hasPicture()) {
			// Multiplies before dividing, so truncation happens once: with scale 9, 36 pixels give
			// 36 * 18 / 9 = 72 units.
			return pixels * 18 / work.getPicture().getLayers().getScale();
		} else {
			return 0;
		}
	}
	
	public int toPixels(int units)
	{
		Work work = document();
		if (work.hasPicture()) {
			// Inverse of toUnits: with scale 9, 72 units give 72 * 9 / 18 = 36 pixels, while 1
			// unit truncates to 0.
			return units * work.getPicture().getLayers().getScale() / 18;
		} else {
			return 0;
		}
	}

	public boolean isContiguousX()
	{
		// True when each placement starts at the previous start plus length; it relies on the
		// sorted order, and zero or one element gives true.
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getStart() != first.getStart() + first.getLength()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameY()
	{
		// Compares getX1 of each neighbouring pair; like the other checks below, zero or one
		// element gives true.
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getX1() != first.getX1()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameZ()
	{
		// Compares getY1 of neighbouring pairs.
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getY1() != first.getY1()) {
				return false;
			}
		}
		
		return true;
	}

	public boolean hasSameW()
	{
		// Compares target widths of neighbouring pairs.
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getTargetWidth() != first.getTargetWidth()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameV()
	{
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getTargetHeight() != first.getTargetHeight()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameU()
	{
		// Colours are compared with !=, as are saturation and flags below.
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getColor() != first.getColor()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameT()
	{
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getSaturation() != first.getSaturation()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasSameS()
	{
		for (int i = 1; i < this.elements.size(); i++) {
			Placement first = (Placement)this.elements.get(i - 1);
			Placement second = (Placement)this.elements.get(i);
			if (second.getFlags() != first.getFlags()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean hasUniformStyle()
	{
		// True only when all seven checks hold; start and length are not part of it.
		return hasSameY() && hasSameZ() && hasSameW() && hasSameV() && hasSameU() && hasSameT() && hasSameS();
	}

	public boolean containsElement(Placement p)
	{
		return this.elements.contains(p);
	}
	
	public Track getSelectedHandle()
	{
		// Returns null without a picture or when no selected placement belongs to it.
		Work work = document();
		
		// any handles even?
		if (work.hasPicture()) {
			for (int i = 0; i < this.elements.size(); i++) {
				Placement element = (Placement)this.elements.get(i);

				// the first element that belongs to the picture selects its handle
				if (work.getPicture().containsCell(element)) {
					Timeline timeline = work.getPicture().getLayers();
					return timeline.findKeyframe(element);
				}
			}
		}
		
		// nothing selected
		return null;
	}

	/**
	 * Returns the first element and treats it as the "active" element.
	 */
	public Placement getFirstElement()
	{
		// Relies on the sort done in addElement to decide which element is first.
		return (Placement)this.elements.get(0);
	}

	public Placement getElement(int index)
	{
		return (Placement)this.elements.get(index);
	}

	public Placement[] getElements()
	{
		return (Placement[])this.elements.toArray(Placement.class);
	}

	public int getElementCount()
	{
		return this.elements.size();
	}

	public void addElements(Placement... chain)
	{
		for (int i = 0; i < chain.length; i++) {
			// Each add may clear the selection, so if the chain spans tracks only the placements
			// after the last track change remain.
			addElement(chain[i]);
		}
	}
		
	public void addElement(Placement p)
	{
		// element of another handle than the selected one?
		Work work = document();
		// A placement whose keyframe differs from the current handle clears the selection first,
		// keeping it on one track.
		if (work.hasPicture() && work.getPicture().getLayers().findKeyframe(p) != getSelectedHandle()) {
			clearElements();
		}
		
		// add element
		this.elements.add(p);
		// Sorts by natural order (null comparator), which the neighbour checks and getFirstElement
		// depend on.
		this.elements.order.sort(null);
	}
	
	public void removeElement(Placement p)
	{
		this.elements.remove(p);
	}

	public void clearElements()
	{
		this.elements.clear();
		this.layout = null;
	}
	
	public Balloon getLayout()
	{
		return this.layout;
	}

	public void setLayout(Balloon layout)
	{
		// Setting a layout drops the current selection.
		this.elements.clear();
		this.layout = layout;
	}
	
	public Point2 getSize()
	{
		return this.size;
	}
	
	public void setSize(int width, int height)
	{
		this.size.setLocation(width, height);
	}
	
	public void resetSize()
	{
		this.size.setLocation(-1, -1);
	}
	

	public float getZoom()
	{
		return this.zoom;
	}
	
	public void setZoom(float zoom)
	{
		this.zoom = zoom;
	}
	
	public Frame getBounds() {
		return this.bounds;
	}
	
	public void setBounds(int x, int y, int width, int height) {
		this.bounds.setFrame(x, y, width, height);
	}
	
	public Point2 getCanvasSize() {
		return this.canvasSize;
	}
	
	public void setCanvasSize(int width, int height) {
		this.canvasSize.setLocation(width, height);
	}

	@Override
	public void release() {
		// nothing to release
	}
}

/*
 * Shows a directory as a vertical panel, with a path label over a scrollable item list holding one
 * item per child, plus a leading '..' item for the parent when not flattened. setFile does the
 * work: it untoggles selected files through the observer and clears the list, then lists the
 * children, strips directories in flatten mode, sorts them and adds them with icons picked by
 * extension. FileListSelectionListener reads the package-visible fields to turn a clicked index
 * into files[i], or into files[i-1] when a parent item exists.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconRow;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.Resource;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.endeavor.EndeavorConstants;
import com.elvovex.lib.gear.endeavor.GameLoader;
import com.elvovex.lib.gear.ware.balloon2.Book;
import com.elvovex.lib.gear.ware.packinfo.PackTypes;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Browses the file system.
 *
 */
public class FileListViewImpl extends FileListView {

	private final WeightedLinearLayout panel;
	FileSelectionObserver observer;
	private final TextValue listBox ;
	final ScrollView scroll;
	final ButtonGroup fileList;
	StoredResource[] files;
	StoredResource parentDir;
	private StoredResource directory;
	private boolean flatten;
	boolean dirSelectable;
	
	// icon drawings
	private IconRow icons;
	
	public FileListViewImpl(ViewCache cache, IconRow icons) {
		super(cache);

		// icon drawings
		this.icons = icons;
		
		// create the panel
		panel = UiFactory.newVerticalStripSized(8);
		
		// create the path display and the file list
		listBox = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getNormalFont()).withGravity(0xFF303030).withHorizontalAlign(KerningMode.POPULAR).withVerticalAlign(KerningMode.POPULAR));
		panel.addChild(UiFactory.newSpacerSized(0xFFB0B0B0, UiFactory.newSplitFour(listBox, 8, 8, 8, 8)));
		fileList = new ButtonGroup(getContext().getSpellChecker(), 256);
		// The selection listener reads files, parentDir and fileList together, so setFile must
		// keep the list items and those fields in step.
		fileList.setChangeListener(new FileListSelectionListener(this));
		scroll = new ScrollView(getContext().getGestureDetector(), fileList);
		// Added weighted, so the list takes the height left under the path label.
		panel.addWeighted(UiFactory.newSpacerSized(0xFF303030, scroll));		
	}
	
	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setObserver(FileSelectionObserver observer) {
		this.observer = observer;
	}
	
	@Override
	public void setFile(StoredResource file) {
		this.directory = file;
		// Flatten mode hides the path label.
		listBox.setVisibility(flatten ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		// files is non-null only after a directory was loaded, so the clearing pass runs only over
		// a populated list.
		if (files != null) {
			// clear the current file list, untoggling selected files
			this.listBox.setText((CharSequence)null);
			// Starts past the '..' item when one exists and subtracts that offset to reach files;
			// only non-directory entries are reported as untoggled, mirroring the listener, which
			// only toggles files.
			for (int i = parentDir != null ? 1 : 0; i < this.fileList.getItemCount(); i++) {
				if (this.fileList.isItemSelected(i)) {
					StoredResource entry = files[i - (parentDir != null ? 1 : 0)];
					if (!entry.isDirectory()) observer.onFileToggled(entry, false);
				}
			}
			this.fileList.clearItems();
			this.files = null;
			this.parentDir = null;
		}
		// fill with new file list
		if (file != null) {
			this.listBox.setText(StringUtil.wrapText((CharSequence)Resource.PATH_SHORTENER.shorten(file.getLocation())));
			try {
				// NOTE: no children for missing files that report a length
				if (!file.exists() && (file.getLength() > 1)) {
					this.files = new StoredResource[0];
				} else {
					this.files = file.getChildren();
				}
			} catch (Exception e) {
				Log.error(e, "Error obtaining files list.");
				this.files = new StoredResource[0];
			}
			// if in flatten mode remove folders from list
			if (flatten) {
				// Flatten mode adds no parent item, so list indices map directly onto files.
				this.parentDir = null;
				// hide the folders
				ObjectList unfiltered = new ObjectList(files.length);
				for (int i = 0; i < files.length; i++) {
					unfiltered.add(files[i]);
				}
				// i advances only when an entry is kept, since removeAt shifts the next entry into
				// slot i; for [dirA, f1, dirB], dirA is removed with i still 0, f1 moves i to 1,
				// then dirB is removed.
				for (int i = 0; i < unfiltered.size(); ) {
					StoredResource entry = (StoredResource)unfiltered.get(i);
					if (entry.isDirectory()) {
						// entry is directory -> remove entry
						unfiltered.removeAt(i);
					} else {
						// entry is file -> keep and go to next
						i++;
					}
				}
				files = (StoredResource[])unfiltered.toArray(StoredResource.class);
			} else {
				// A null base also means no '..' item and no index offset.
				this.parentDir = file.getBase();
			}			
			// Sorted before items are added, so list order matches array order.
			ArraySort.sort(files);
			// populate with items
			if (parentDir != null) {
				// '..' always takes index 0, which is the reason for the one-step offset wherever
				// parentDir is set.
				fileList.addItemWithHandlers("..",
						icons.getTile0(),
						GuiFactory.createColored(icons.getTile0(), 0xFF000000));
			}
			for (int i = 0; i < files.length; i++) {
				StoredResource entry = files[i];
				Surface icon;
				// Directories get tile 1; files are checked against the type sets and then the
				// literal extensions in order, literals compared ignoring case, and the first
				// match wins, with tile 2 as the fallback.
				if (entry.isDirectory()) {
					icon = icons.getTile1();
				} else { // file
					String extension = entry.getExtension();
					if (Work.workTypes.matchesName(extension)) {
						icon = icons.getTile6();
					} else if (Book.SIGNATURES.matchesName(extension)) {
						icon = icons.getTile6();
					} else if (Picture2.contentSpec.matchesName(extension)) {
						icon = icons.getTile4();
					} else if (Film.HEADERS.matchesName(extension)) {
						icon = icons.getTile4();
					} else if (Clip.TAGS.matchesName(extension)) {
						icon = icons.getTile4();
					} else if (Toon.toonTypes.matchesName(extension)) {
						icon = icons.getTile4();
					} else if (Tune.tuneTypes.matchesName(extension)) {
						icon = icons.getTile5();
					} else if (PackTypes.TYPE.matchesName(extension)) {
						icon = icons.getTile7();
					} else if (GameLoader.POOL.matchesName(extension) || EndeavorConstants.HASHER.matchesName(extension)) {
						icon = icons.getTile8();
					} else if ("config".equalsIgnoreCase(extension)) {
						icon = icons.getTile9();
					} else if ("txt".equalsIgnoreCase(extension) || "text".equalsIgnoreCase(extension) || "log".equalsIgnoreCase(extension)) {
						icon = icons.getTile3();
					} else if ("cnf".equalsIgnoreCase(extension) || "conf".equalsIgnoreCase(extension) || "prop".equalsIgnoreCase(extension) || "properties".equalsIgnoreCase(extension) || "json".equalsIgnoreCase(extension) || "hjson".equalsIgnoreCase(extension) || "xml".equalsIgnoreCase(extension)) {
						icon = icons.getTile3();
					} else {
						icon = icons.getTile2();
					}
				}
				fileList.addItemWithHandlers(
						entry.getName(),
						icon,
						GuiFactory.createColored(icon, 0xFF000000));
			}
		}
	}
	
	@Override
	public void setFlatten(boolean flatten) {
		this.flatten = flatten;
		// Reloads the current directory so the mode applies at once, which also runs the untoggle
		// pass for selected files.
		setFile(directory);
	}
	
	@Override
	public void setFoldersOnly(boolean foldersOnly) {
		// NOTE: not supported -> ignore
	}

	@Override
	public void setDirSelectable(boolean dirSelectable) {
		// Read by FileListSelectionListener: when false, clicking a file unselects its item
		// instead of toggling it.
		this.dirSelectable = dirSelectable;
	}
	
	@Override
	public void setReadOnly(boolean readOnly) {
		// NOTE: not supported -> ignore
	}

}

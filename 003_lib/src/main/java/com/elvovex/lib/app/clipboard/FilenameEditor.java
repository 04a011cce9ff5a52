/*
 * Editor view built as a horizontal strip: a button header that takes the weighted width, a fixed
 * spacer, and an icon handle in a top-right cell. The handle shows the given icon for every state
 * and as its cursor image. Starting it runs FilenameActionHandler, which reads the package-private
 * filename field.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconImage;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * An editor showing a filename with an icon handle that opens it as web or mail link.
 */
public class FilenameEditor extends EditorBase {

	private final WeightedLinearLayout container = UiFactory.newHorizontalStripSized(4);
	
	/**
	 * Field initializers run after the super constructor, so getContext() is already usable here.
	 */
	private final Button header = new Button(getContext().getSensors());
	private final Handle fileTree;
	
	/**
	 * The handler reads this each time the handle starts, so a later change takes effect on the
	 * next start.
	 */
	String filename;
	
	public FilenameEditor(IconImage icon) {
		this(Environment.DEFAULT, icon);
	}
	
	public FilenameEditor(ViewCache viewCache, IconImage icon) {
		super(viewCache);
		
		container.addWeighted(header);
		
		// Fixed gap between the header and the handle.
		container.addChild(UiFactory.newCanvasWidth(5));
		
		// Four fills for the style's seven fill slots: fill1, fill2 and fill3 each cover two
		// slots, and fill4 covers the last one.
		final SolidFill fill1 = new SolidFill(0xff808080);
		final SolidFill fill2 = new SolidFill(0xff909090);
		final SolidFill fill3 = new SolidFill(0xffa0a0a0);
		final SolidFill fill4 = new SolidFill(0xff202020);

		// The style uses zero insets, a 54 by 54 point, default spacing and the normal font twice;
		// each of the seven trailing triples is a zero integer, a zero offset and a fill.
		fileTree = new Handle(new TextIconView(new TextIconViewStyle(
				Insets.of(0, 0, 0, 0), 
				Point2.of(54, 54), 
				Spacing.defaultValue(), 
				ViewFactory.getInstance().getMusic(), 
				ViewFactory.getInstance().getNormalFont(), 
				ViewFactory.getInstance().getNormalFont(), 
				TextAlignment.TEXT_C_VIEW_L,
				0, Offset.zero(), fill1, 
				0, Offset.zero(), fill1, 
				0, Offset.zero(), fill2, 
				0, Offset.zero(), fill2, 
				0, Offset.zero(), fill3, 
				0, Offset.zero(), fill3, 
				0, Offset.zero(), fill4
		)));
		// The same image is set for all states and as the cursor, so the icon does not change with
		// the handle's state.
		fileTree.setAllImages(icon.getImage());
		fileTree.setCursorImage(icon.getImage());
		fileTree.setListener(new FilenameActionHandler(this));

		// The top-right cell pins the handle to that corner while the header fills the weighted
		// space.
		container.addChild(UiFactory.newCellTopRight(fileTree));
	}

	@Override
	public Component getView() {
		return container;
	}
}

package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

/**
 * Shows the map image, title, level, author, version and status of a template, with an edit button.
 */
public class WareDetailView extends WareDetailBase {

	private Session ware;

    /**
     * Vertical strip for the two rows, with 8 as its spacing.
     */
    private WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
    
    /**
     * Package-visible so MapImageLoader can set the image once it loads.
     */
    DrawablePanel mapImage;
	
	private TextValue titleLabel;
	private TextValue detailsLabel;
	private TextValue authorLabel;
	private TextValue versionLabel;
	private TextValue statusLabel;
	private TextValue infoLabel;

    WareChangeListener listener;

	// ---------------------------------------------------------------------
	// constructors
	// ---------------------------------------------------------------------
	
	public WareDetailView(IconSet iconSet) {
		this(Environment.DEFAULT, iconSet);
	}
	
	/**
	 * The iconSet argument supplies the user icon in the first row.
	 */
	public WareDetailView(ViewCache cache, IconSet iconSet) {
		super(cache);
		
		mapImage = UiFactory.newPanel();
		
    	// map image on a shaded box
		MapImageView mapImageView = new MapImageView(
				this,
				getContext().getScroller(),
				UiFactory.newGrid(mapImage, 40, 40),
				2, 10, 0, 0);

		// title and details
		titleLabel = new TextValue(getContext().getTicker());
		detailsLabel = new TextValue(getContext().getTicker());

		// The edit button fires WareEditListener, which reports a change to the listener.
		MenuButton editButton =  new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.EDIT);
		editButton.setAction(new WareEditListener(this));

		// First row: image, title, user icon, gap of 3, details cell fixed at 110 wide, gap of 5,
		// edit button.
		panel.addChild(UiFactory.newSpannedRow(".-.....",
				UiFactory.newCellMiddleLeft(mapImageView),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(titleLabel)),
				UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(iconSet.getUserIcon())),
				UiFactory.newCanvasWidth(3),
				UiFactory.newScaledBorder(
						UiFactory.newCellMiddleLeft(detailsLabel), 110),
				UiFactory.newCanvasWidth(5),
				editButton
			));
		
		// author, version and status
		authorLabel = new TextValue(getContext().getTicker());
		versionLabel = new TextValue(getContext().getTicker());
		
		statusLabel = new TextValue(getContext().getTicker());
		infoLabel = new TextValue(getContext().getTicker());

		// Second block is indented by 52, with status and info widths at 115 plus the edit button
		// width so they line up with the first row's right part; -8 sets the right split.
		panel.addChild(UiFactory.newSplitRight(
				UiFactory.newSpannedColumn("...",
						UiFactory.newSpannedRow(".-.",
								UiFactory.newCanvasWidth(52), 
								UiFactory.newFrameMedium(UiFactory.newLabel(authorLabel)),
								UiFactory.newRelativeWidth(statusLabel, 115 + editButton.getPreferredWidth())),
						UiFactory.newSpannedRow(".-.",
								UiFactory.newCanvasWidth(52), 
								UiFactory.newFrameMedium(UiFactory.newLabel(versionLabel)),
								UiFactory.newFrameMedium(UiFactory.newRelativeWidth(infoLabel, 115 + editButton.getPreferredWidth()))),
						UiFactory.newCanvasHeight(8)
				),
				-8));
	}
	   
    @Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setListener(WareChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void resolve(Session ware) {
		this.ware = ware;
	}
	
	@Override
	public void setSelection(Record template) {
		// A null template clears the image and every label.
		if (template != null) {
			PackId id = template.getState().getPack();

			// A pack already on hand gives its preview at once; otherwise the image loads
			// asynchronously into mapImage.
			PackHandle pack = ware.getDelegate().findEntry(id);
			
			if (pack != null) {
				Surface image = pack.getPack().getDetails().getDate();
				mapImage.setContent(image);
			} else {
				// pack not available yet: load the image asynchronously
				ware.getManager().getInbox().requestSheet(new MapImageLoader(this), id);
			}

			titleLabel.setText(Messages.translate(template.getTitle()));
			// Shows the level plus team count if present, for example "3 (4 Teams)", or just "3"
			// when the count is null.
			detailsLabel.setText(String.valueOf(template.getState().getType()) + (template.getState().getClanSize() != null ? " (" + template.getState().getClanSize().longValue() + " Teams)" : ""));
			authorLabel.setText(Messages.translate(template.getState().getTag()));
			versionLabel.setText("Version: " + template.getState().getAddress().toString());
			statusLabel.setText(template.getState().getPlayers().describe(true));
			infoLabel.setText(template.getState().getPlayers().describe());
		} else {
			mapImage.setContent((Surface)null);
			titleLabel.setText((CharSequence) null);
			detailsLabel.setText((CharSequence) null);
			authorLabel.setText((CharSequence) null);
			versionLabel.setText((CharSequence) null);
			statusLabel.setText((CharSequence) null);
			infoLabel.setText((CharSequence) null);
		}
	}


}

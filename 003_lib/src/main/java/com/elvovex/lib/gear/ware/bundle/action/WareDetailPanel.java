/*
 * Builds the pack detail view and the scenario list for a pack handle. populate replaces the
 * framed content with an image, name, path, owner link, info text and map, plus a remove or play
 * button chosen by mode. buildScenarios makes the rows that a PlayAction popup shows. Buttons
 * carry small action objects that read the panel's observer and current ware when fired.
 * setSession must therefore precede populate, which reads the session for the owner link, and
 * setListener must precede any button use.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;
import com.elvovex.lib.gear.ware.packinfo.PackSummary;
import com.elvovex.lib.app.clipboard.AbstractSlider;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.Selector;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.AdviceView;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

public class WareDetailPanel extends WarePresenter {

	/**
	 * Observer that every action object reports to; it is read when an action fires, not when the
	 * action is built.
	 */
	WareObserver warePage;
	Session service;
	/**
	 * Pack shown by the latest populate call; ConfirmAction and PlayScenarioAction read it at
	 * click time, so a later populate changes what they act on.
	 */
	PackHandle ware;
	/**
	 * May be null, since the factory passes none; it is used only for the read-only and deleted
	 * badges in scenario rows.
	 */
	private IconSet images;
	/**
	 * Single persistent root returned by getView; populate swaps its child instead of creating a
	 * new root.
	 */
	private FramedPanel contentView;

	public WareDetailPanel(ViewCache cache, IconSet images) {
		super(cache);
		this.images = images;
		this.contentView = new FramedPanel(getContext().getColorScheme());
	}

	@Override
	public Component getView() {
		return contentView;
	}

	@Override
	public void setListener(WareObserver warePage) {
		this.warePage = warePage;
	}

	@Override
	public void setSession(Session service) {
		this.service = service;	
	}

	@Override
	public void populate(PackHandle ware, WareMode mode) {
		// Stored before building so the buttons created below act on this handle.
		this.ware =  ware;
		// show image (and frame it)
		Pack pack = ware.getPack();
		WeightedLinearLayout box = UiFactory.newVerticalStripSized(6);
		// Replacing the child discards whatever an earlier populate built.
		contentView.setChild(box);
		WeightedLinearLayout strip = UiFactory.newHorizontalStrip();
		box.addChild(new Selector((AbstractSlider) DelegatingView.DEFAULT.resolve(AbstractSlider.FACTORY), UiFactory.newSplitWith(strip, 3), 402653184));
		final int size = 80;
		strip.addChild(UiFactory.newCellTopLeft(new FramedBox(this, UiFactory.newIconLabel(GuiFactory.createOffset(pack.getDetails().getDate(), size, size)), 2)));
		// Info text stays empty in PLAY and PLAY_SAGA; only VIEW lists the description when
		// present, then version and formatted date, each ending in a newline.
		String info = "";
		if ((mode == WareMode.PLAY) || (mode == WareMode.PLAY_SAGA)) {
			// none
		} else {
			if (pack.getDetails().getDescription() != null) info += pack.getDetails().getDescription() + "\n";
			info += Messages.translate("Version[i18n]: Version") + ": v" + pack.getAddress().format() + "\n";
			info += Messages.translate("Date[i18n]: Date") + ": " + pack.getValidTo().format("{MMM} {d}, {yyyy}") + "\n";
		}
		strip.addChild(UiFactory.newCanvasWidth(3));
		// Right column holds the translated name, the framed path, a 5-high gap, an owner link
		// built from the session's host, the info text and the map panel.
		strip.addWeighted(UiFactory.newSpannedColumn("..-...",
				new TextValue(getContext().getTicker(), Messages.translate(pack.getDetails().getName())), 
				UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(pack.getDetails().getPath()))), 
				UiFactory.newCanvasHeight(5),
				UiFactory.newCellMiddleLeft(UserLinkPanel.createUserLink(service.getManager().getHost(), pack.getDetails().getOwner(), Messages.translate("by[i18n]: by") + ": ", true)),
				UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), info)),
				new MapPanel((MapPanelBase2) resolve(MapPanelBase2.factory), pack)));

		// per case show remove/play button
		switch (mode) {
		case VIEW:
			// The remove button appears only for handles whose key storage type is STORE_CONF;
			// other VIEW packs get no button.
			if (ware.getKey().getType() == StorageType.STORE_CONF) {
				MenuButton remove = new MenuButton((MenuButtonBase) DelegatingView.DEFAULT.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.KILL);
				remove.setAction(new RemoveAction(this, ware));
				strip.addChild(new Selector((AbstractSlider) DelegatingView.DEFAULT.resolve(AbstractSlider.FACTORY), UiFactory.newRelativeWidth(UiFactory.newCellMiddleCenter(remove), 70), 536870912));
			}
			break;
		case PLAY:
		case PLAY_SAGA:
			MenuButton playButton = new MenuButton((MenuButtonBase) DelegatingView.DEFAULT.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
			playButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
			// The play button passes itself so PlayAction can draw its popup menu from it.
			playButton.setAction(new PlayAction(this, pack, mode, playButton));
			strip.addChild(new Selector((AbstractSlider) DelegatingView.DEFAULT.resolve(AbstractSlider.FACTORY), UiFactory.newRelativeWidth(UiFactory.newCellMiddleCenter(playButton), 70), 536870912));
			break;
		default:
			// Reached only by a mode not handled by the cases above.
			throw new RuntimeBootException("Type not implemented: " + mode);
		}
		
		
	}

	/**
	 * Builds one row per scenario page, optionally preceded by a campaign summary row. A non-null
	 * task marks popup use: rows then go into headed, scrollable sections, and every row button
	 * completes the task before acting. With a null task, scenario rows go straight into the
	 * returned box.
	 */
	final Component buildScenarios(Pack pack, boolean includeSummary, Task task) {
		// Popup use controls the section headings, the scroll view and the thumbnail size below.
		boolean collapse = task != null;  // should we collapse?
		WeightedLinearLayout box = UiFactory.newVerticalStripSized(4 + pack.getPageCount());
		// Target for rows; it is set by the summary branch or at index 0 before any row is added,
		// so the index 0 step must stay ahead of the row code.
		WeightedLinearLayout content = null;
		// Starting at -1 adds a summary row first, only when a summary is wanted and the pack is
		// public; 3 pages then give indexes -1, 0, 1 and 2.
		for (int index = includeSummary && pack.isPublic() ? -1 : 0; index < pack.getPageCount(); index++) {
			ByteValue scenario;
			String title;
			int titleColor;
			String path;
			int pathColor;
			Picture2 image;
			boolean read;
			boolean delete;
			String description;
			if (index < 0) {
				PackSummary summary = pack.getSummary();
				// In popup use the summary row gets a Campaign heading above it.
				if (collapse) {
					AdviceView advice = (AdviceView)ViewFactory.getInstance().getCodec();
					advice.setTextRenderer(CachedText.create(ViewFactory.getInstance().getLargeFont(), TextEffects.create().enableShadow()));
					advice.setGravity(0xFF202020);
					box.addChild(UiFactory.newSpacerSized(0xFFB5B5B5, new Label(advice, StringUtil.format(" " + Messages.translate("Campaign[i18n]: Campaign") + StringUtil.defaultText()))));
				}
				scenario = summary.getSource();
				title = summary.getName();
				titleColor = 0xFFFFBC00;
				path = summary.getPath();
				pathColor = 0xFFF94242;
				image = summary.getDate();
				read = false;
				delete = false;
				description = summary.getDescription();
				// The summary row never shows a description, whatever the summary holds.
				description = null;
				// The summary gets its own one-slot strip inside a framed panel, separate from the
				// scenario rows.
				content = UiFactory.newVerticalStripSized(1);
				box.addChild(UiFactory.newSpacerSized(0xFF550107, new FramedPanel(getContext().getColorScheme(), content)));		
			} else {
				PackSheet sheet = pack.getThumbnail(index);				
				// The scenario section heading is added once, before the first page.
				if (collapse && (index == 0)) {
					AdviceView advice = (AdviceView)ViewFactory.getInstance().getCodec();
					advice.setTextRenderer(CachedText.create(ViewFactory.getInstance().getLargeFont(), TextEffects.create().enableShadow()));
					advice.setGravity(0xFF989898);
					box.addChild(UiFactory.newSpacerSized(0xFF202020, new Label(advice, " " + Messages.translate("MapScenarios[i18n]: Map Scenarios"))));
				}					
				scenario = sheet.getSource();
				title = sheet.getTitle();
				titleColor = 0xFFD0D0D0;
				path = sheet.getFileName();
				pathColor = 0x80FFFFFF;
				image = sheet.getModified();
				read = sheet.isReadOnly();
				delete = sheet.isDeleted();
				description = sheet.getDescription();
				// At the first page the target switches: in popup use it becomes a strip with one
				// slot per page inside a scroll view, otherwise it is the returned box itself.
				if (index == 0) {
					if (collapse) {
						content = UiFactory.newVerticalStripSized(pack.getPageCount());
						box.addWeighted(new FramedPanel(getContext().getColorScheme(), new ScrollView(getContext().getGestureDetector(), Orientation.VERTICAL, Boolean.TRUE, content)));
					} else {
						content = box;
					}
				}
			}
			int width = image.getWidth3();
			int height = image.getHeight3();
			WeightedLinearLayout strip = UiFactory.newHorizontalStrip();
			// Thumbnail width is 40 only outside popups on screens at most 1000 wide; otherwise it
			// is 80.
			int size = !collapse && (UiFactory.getCurrent().getWidth() <= 1000) ? 40 : 80;
			content.addChild(UiFactory.newSplitFour(strip, 0, 0, 2, 2));
			// Scenario rows, not the summary, are each followed by a horizontal divider.
			if (index >= 0) content.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
			// Height keeps the aspect ratio with integer division: size 80 and a 200 by 100 image
			// give 80 * 100 / 200 = 40; a zero width falls back to a square.
			strip.addChild(UiFactory.newCellTopLeft(new ShadedBox(this, UiFactory.newIconLabel(GuiFactory.createOffset(image, size, width != 0 ? size * height / width : size)), 3)));
			strip.addChild(UiFactory.newCanvasWidth(5));
			strip.addWeighted(UiFactory.newSpannedColumn("...-.",
					UiFactory.newSpannedRow("...-", 
							new TextValue(getContext().getTicker(), StringUtil.format(StringUtil.tint(StringUtil.bold(Messages.translate(title)), titleColor))),
							read ? UiFactory.newCellTopLeft(UiFactory.newSplitFour(UiFactory.newIconLabel(images.getRandomIcon()), 5, 0, 0, 0)) : UiFactory.newCanvas(),
							delete ? UiFactory.newCellTopLeft(UiFactory.newSplitFour(UiFactory.newIconLabel(images.getFairIcon()), 5, 0, 0, 0)) : UiFactory.newCanvas(),
							UiFactory.newCanvas()),							
					UiFactory.newCanvasHeight(5),
					new TextValue(getContext().getTicker(), StringUtil.styledColored(Messages.translate(path), pathColor)),
					description != null ? UiFactory.newCanvasHeight(5) : UiFactory.newCanvas(),
					description != null ? new EditableTextValue(getContext().getVibrator(), StringUtil.styledColored(description, pathColor)) : UiFactory.newCanvas()));
			// The summary row gets a custom arrow handle that starts campaign selection; scenario
			// rows get a play button instead.
			if (index < 0) {
				UnderlinedBox highlight = new UnderlinedBox(this, 0xFFFFFFFF);
				// The three colored wrappers share one UnderlinedBox; the push wrapper is paired
				// with a (0, 1) offset in the style below.
				StrokeWrapper ulColor = GuiFactory.createColored(highlight, 0xFFFF0000);				
				StrokeWrapper ulRoll = GuiFactory.createColored(highlight, 0xFFFFFFFF);
				StrokeWrapper ulPush = GuiFactory.createColored(highlight, 0xFFFFFFFF);			
				NoPaint blend = GuiFactory.createEmpty();
				TextIconViewStyle style = new TextIconViewStyle(Insets.none(), Point2.defaultPoint(), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), 
					TextAlignment.TEXT_C_VIEW_L, 0, Offset.zero(), ulColor, 0, Offset.zero(), ulColor, 0, Offset.zero(), ulRoll, 0, Offset.zero(), ulRoll, 0, Offset.of(0, 1), ulPush, 0, Offset.of(0, 1), ulPush, 0, Offset.zero(), blend); 
				Handle button = new Handle(new TextIconView(style));					
				ImageSprite arrow = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('>', 50.0F, 50.0F), 0xFFFFFFFF);
				// The default icon groups a yellow-tinted arrow with a copy delayed by 400.
				Group icon = GuiFactory.createGroup(new Surface[] {GuiFactory.createColored(arrow, 0xFFFFD907), GuiFactory.createDelayed(arrow, 400L)});
				StrokeWrapper iconRed = GuiFactory.createColored(arrow, 0xFFFF0000);
				button.setAllImages(icon);
				// These calls come after setAllImages, so the roll and push states keep the red
				// arrow instead of being overwritten.
				button.setImage(HandleState.ROLL, iconRed);
				button.setImage(HandleState.PUSH, iconRed);
				// Passing the task lets the popup close before campaign selection opens.
				button.setListener(new ConfirmAction(this, task));
				strip.addChild(UiFactory.newRelativeWidth(button, 80));
			} else {
				MenuButton playButton = new MenuButton((MenuButtonBase) DelegatingView.DEFAULT.resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
				playButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
				// Each scenario button carries its own scenario value together with the shared
				// task.
				playButton.setAction(new PlayScenarioAction(this, task, scenario));
				strip.addChild(UiFactory.newRelativeWidth(UiFactory.newCellMiddleCenter(playButton), 70));
			}
		}
		return box;
	}

}

/*
 * Builds the translation key list: a ControlsLayout root holding an ItemsLayout panel with a
 * scrollable button group of entries, a message panel shown while no session is set, a slider, a
 * filter dropdown and a search field. ItemsLayout syncs items and rows with the session on each
 * update pass and calls applyFilter when newer entries appear. The handler classes reach back into
 * the package-private fields, which makes those fields shared state.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.OptionGroupStyle;
import com.elvovex.lib.advice.OptionGroupView;
import com.elvovex.lib.layout.tab.ScrollBar;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

public class ItemListView extends ItemViewBase {

	private final WeightedLinearLayout layout;
	private final WeightedLinearLayout itemsPanel;
	private final Component messagePanel;
	/**
	 * Row i of this group shows entry i of items; ItemsLayout adds, removes and rewrites both
	 * together, and click and filter code index into both.
	 */
	final ButtonGroup itemList;

	/**
	 * Entries in session order as last synced by ItemsLayout; applyFilter and ItemClickHandler
	 * read them by row index.
	 */
	final ObjectList items;
	
	private final int ICON_SIZE = 250;

	final Dropdown filterChoice;
	final SingleLineEdit searchField;

	/**
	 * Session whose entries are listed; while null, ControlsLayout disables the controls and
	 * ItemsLayout does nothing.
	 */
	WareSession source;
	
	/**
	 * ItemsLayout treats null as never filtered and rewrites every existing row on its pass.
	 */
	Key2 filterKey; // newest entry key the filter has been applied up to

	ItemSelectListener selectListener;
	
	public ItemListView() {
		this(Environment.DEFAULT);
	}

	public ItemListView(final ViewCache cache) {
		super(cache);

		layout = new ControlsLayout(this, 2);
		itemsPanel = new ItemsLayout(this, 4);
		// Starts hidden with the message panel visible, which matches the null source until
		// setSource gives a session.
		itemsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		layout.addWeighted(itemsPanel);
		messagePanel = UiFactory.newSplitLeft(UiFactory.newSpacer(150994943), 2);
		messagePanel.setVisibility(Visibility.VISIBLE);
		layout.addWeighted(messagePanel);

		items = new ObjectList(4048);
		itemList = new ButtonGroup(new OptionGroupView(
				new OptionGroupStyle(Orientation.VERTICAL, Insets.of(0, 0, 5, 5), Point2.defaultPoint(), 
						Bounds.defaultInstance(), NoPaint.NONE, Insets.of(4, 4, 4, 4), Point2.of(0, 40), 
						Spacing.of(3), ViewFactory.getInstance().getEffects(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L, 
						-9408400, Offset.zero(), GuiFactory.createMargin(new SolidFill(-14671840), 0, 0, 2, 2),
						-4144960, Offset.zero(), GuiFactory.createMargin(new SolidFill(-14671840), 0, 0, 2, 2),
						-8355712, Offset.zero(), GuiFactory.createMargin(new SolidFill(-13619152), 0, 0, 2, 2),
						-3092272, Offset.zero(), GuiFactory.createMargin(new SolidFill(-13619152), 0, 0, 2, 2),
						-7303024, Offset.zero(), GuiFactory.createMargin(new SolidFill(-12566464), 0, 0, 2, 2),
						-2039584, Offset.zero(), GuiFactory.createMargin(new SolidFill(-12566464), 0, 0, 2, 2),
						-14671840, Offset.zero(), GuiFactory.createMargin(new SolidFill(-8355712), 0, 0, 2, 2),
						-14671840, Offset.zero(), GuiFactory.createMargin(new SolidFill(-8355712), 0, 0, 2, 2),
						-14671840, Offset.zero(), GuiFactory.createMargin(new SolidFill(-7303024), 0, 0, 2, 2),
						-14671840, Offset.zero(), GuiFactory.createMargin(new SolidFill(-7303024), 0, 0, 2, 2),
						-14671840, Offset.zero(), GuiFactory.createMargin(new SolidFill(-6250336), 0, 0, 2, 2),
						-16777216, Offset.zero(), GuiFactory.createMargin(new SolidFill(-6250336), 0, 0, 2, 2),
						-16777216, Offset.zero(), GuiFactory.createMargin(new SolidFill(-16777216), 0, 0, 2, 2),
						-16777216, Offset.zero(), GuiFactory.createMargin(new SolidFill(-16777216), 0, 0, 2, 2)
						)),
				4048);
		itemList.setChangeListener(new ItemClickHandler(this));
		
		// The scroll bar is taken from the toolkit's gesture detector by cast and hidden before it
		// wraps the list.
		ScrollBar scrollBar = ((ScrollBar)ToolkitHolder.getInstance().getGestureDetector());
		scrollBar.setVisible(false);
		itemsPanel.addWeighted(new ScrollView(scrollBar, itemList));
		
		layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		filterChoice = new Dropdown(getContext().getCursorHandler());
		filterChoice.add(Messages.translate("ALLKeys[i18n]: ALL Keys"));
		filterChoice.add(Messages.translate("KeysCOLUntranslated[i18n]: Keys: Untranslated"));
		filterChoice.add(Messages.translate("KeysCOLTranslated[i18n]: Keys: Translated"));
		// Index 0 keeps all keys, 1 keeps only untranslated keys and 2 only translated ones,
		// matching the checks in applyFilter; the list starts on untranslated keys.
		filterChoice.setSelectedIndex(1);
		filterChoice.setListener(new FilterChangeHandler(this));
		layout.addChild(UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
				new TextValue(getContext().getTicker(), Messages.translate("Filter[i18n]: Filter") + ": "))), 8), filterChoice}));

		searchField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		searchField.setPlaceholder(Messages.translate("Search[i18n]: Search") + "...");
		// SearchChangeHandler reruns applyFilter whenever the field triggers.
		searchField.setListener(new SearchChangeHandler(this));
		layout.addChild(searchField);
	}

	@Override
	public Component getView() {
		return layout;
	}

	@Override
	public void setSelectListener(final ItemSelectListener listener) {
		this.selectListener = listener;
	}

	@Override
	public void setSource(final WareSession newSource) {
		// Passing the current session is a no-op, so rows and filter state are kept.
		if (newSource != source) {
			this.source = newSource;
			// Clearing filterKey, items and rows together lets ItemsLayout rebuild every row from
			// the new session on its next pass.
			filterKey = null;
			items.clear();
			itemList.clearItems();
			if (newSource != null) {
				itemsPanel.setVisibility(Visibility.VISIBLE);
				messagePanel.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				itemsPanel.setVisibility(Visibility.INVISIBLE_GONE);
				messagePanel.setVisibility(Visibility.VISIBLE);
			}
		}
	}
	
	/**
	 * Sets each row's visibility from the dropdown and search text without changing items or row
	 * order, and does nothing without a session.
	 */
	final void applyFilter() {
		if (source != null) {
			String filter;
			// With a positive max length the field text is the search term; otherwise filter stays
			// null and only the dropdown applies.
			if (searchField.getMaxLength() > 0) {
				filter = searchField.getText2();
			} else {
				filter = null;
			}
			long count = items.size();
			for (int i = 0; i < count; i++) {
				boolean visible = true;
				TranslationEntry entry = (TranslationEntry)items.get(i);
				// Example: under choice 1 an entry with a value is hidden before any text test;
				// under choice 2 an entry without a value is hidden.
				if (filterChoice.getSelectedIndex() == 1) {
					if (entry.hasValue()) {
						visible = false;
					}
				} else if (filterChoice.getSelectedIndex() == 2) {
					if (!entry.hasValue()) {
						visible = false;
					}
				}
				// A row passes the search if the key text, the value or the base value contains
				// the term after normalization, checked in that order.
				if (visible && filter != null) {
					// try search
					if (!StringUtil2.containsNormalized(entry.getText(), filter)) {
						if (!StringUtil2.containsNormalized(entry.getValue(), filter)) {
							if (!StringUtil2.containsNormalized(entry.getBaseValue(), filter)) {
								visible = false;
							}
						}
					}
				}
				itemList.setItemStyle(i, visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
		}
	}
	
}

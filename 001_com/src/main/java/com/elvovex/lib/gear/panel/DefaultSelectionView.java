/*
 * Builds a horizontal row of an image panel, a text column and a result badge, and keeps its
 * labels in step with the item, tags and node pushed in through the SelectionView methods. setItem
 * loads the image panel and sets the title, in bold when the item equals the data of the panel's
 * session options. The tag labels redraw only when updateTags sees a different Account reference.
 * addListener wraps the given events in handlers on the image panel and the badge.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.a.h.c.markup.StringMarkup;

public class DefaultSelectionView extends SelectionView {

	/**
	 * Package-visible so SelectionListPane can forward clock updates to it.
	 */
	final ImagePanel selection;

	private final StyledText title;
	private final StyledText subtitle;
	private final StyledText tagLabel;
	
	private final ResultView badge;

	private final WeightedLinearLayout list;

	/**
	 * Accounts last passed to updateTags: previousTag feeds the subtitle and selectedTag the tag
	 * label.
	 */
	private Account previousTag;
	private Account selectedTag;

	public DefaultSelectionView() {
		this(Environment.DEFAULT);
	}
	
	public DefaultSelectionView(SpriteSet sprites) {
		this(Environment.DEFAULT, sprites);
	}
	
	public DefaultSelectionView(ViewCache engine) {
		this(engine, null);
	}
	
	public DefaultSelectionView(ViewCache engine, SpriteSet sprites) {
		super(engine);

		this.selection = new ImagePanel((DocumentPanelBase)resolve(DocumentPanelBase.FACTORY));

		title = new StyledText((StyledTextBase)resolve(StyledTextBase.FACTORY));

		subtitle = new StyledText((StyledTextBase)resolve(StyledTextBase.FACTORY));
		subtitle.setColor(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 10.0F));

		tagLabel = new StyledText((StyledTextBase)resolve(StyledTextBase.FACTORY));
		tagLabel.setColor(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 10.0F));

		badge = new ResultView((LobbyScreen)resolve(LobbyScreen.FACTORY));
		// Stays hidden until setNode receives a non-null node.
		badge.setVisibility(Visibility.INVISIBLE_GONE);

		// Child order is the image panel, then the weighted text column with the title above a row
		// of framed subtitle and tag labels, then the badge.
		list = new SelectionListPane(this, Orientation.HORIZONTAL, 2, sprites);
		list.addChild(selection);
		list.addWeighted(UiFactory.newCellMiddleFillX(UiFactory.newSpannedColumn("..",
						UiFactory.newCellTopLeft(UiFactory.newLabel(title)),
						UiFactory.newCellTopLeft(UiFactory.newSpannedRow(".-", 
								new Component[]{
									UiFactory.newFrame(subtitle, 0xAAFFFFFF),
									UiFactory.newFrame(UiFactory.newLabel(tagLabel), 0x60FFFFFF)})))));
		list.addChild(badge);

	}

	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void addListener(SelectionEvents events) {
		// Image changes reach events.onItemChanged and badge results reach events.onNodeChanged.
		selection.setListener(new ItemSelectHandler(this, events));
		badge.setListener(new ItemChangeHandler(this, events));
	}

	@Override
	public void setItem(GearHandle item, Surface style, Account tag) {
		// The item's tag becomes the subtitle account while the current tag-label account is kept.
		updateTags(tag, selectedTag);
		
		selection.load(item, style, tag);
		if (item != null) {
			PlayerSession options = selection.getOptions();
			// The item is compared with the data of the options the image panel holds, which
			// setData supplies; with no options the title stays plain.
			if (options != null && item.equals(options.getData())) {
				title.setText(StringMarkup.styledBold(item.toString()));
			} else {
				title.setText(item.toString());
			}
		} else {
			title.setText((CharSequence)null);
		}
	}

	@Override
	public void setTag(Account tag) {
		// Keeps the subtitle account from the last setItem and swaps only the tag-label account.
		updateTags(previousTag, tag);
		selection.applySettings(tag);
	}

	@Override
	public void setNode(GearHandleBase node, Surface style) {
		badge.attach(node, style);
		badge.setVisibility(node != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	private void updateTags(Account previous, Account selected) {
		// Compares references, not equals: a new Account object with the same alias still redraws,
		// while passing the same two references again does nothing.
		if (previous != previousTag || selected != selectedTag) {
			previousTag = previous;
			selectedTag = selected;
			subtitle.setText(previous != null ? StringUtil2.truncate(previous.getLocalizedAlias(), 20) : null);
			// Example: an alias "Bob" yields the label " @Bob" after StringUtil2.truncate with
			// limit 20; a null account clears the label.
			tagLabel.setText(selected != null ? " @" + StringUtil2.truncate(selected.getLocalizedAlias(), 20) : null);
		}
	}

	@Override
	public void setData(PlayerSession options) {
		selection.setOptions(options);
	}

	@Override
	public void setEditable(boolean editable) {
		selection.setEditable(editable);
	}

}

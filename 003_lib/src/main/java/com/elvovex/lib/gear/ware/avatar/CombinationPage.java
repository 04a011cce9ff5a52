/*
 * Builds a page for picking one frame per image group of an ImageSet and applying the combined
 * result. setEntries creates a default AnimatedImage from the set and shows it in the divider
 * panel. It then builds one tab per distinct group name, each holding a row of image buttons for
 * every group with that name. Pressing a button makes a ComboEntryAction write that frame into the
 * shared selected image at the group's index, and getSelection returns that same image. The Apply
 * handle calls the registered ActionListener2 through ApplyAction.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.MaxSizeIcon;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.advice.TextButton;
import com.elvovex.lib.layout.tab.TabArea;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.ToggleGroup;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.FlowLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.ImageFrame;
import com.elvovex.lib.gear.ware.image.ImageGroup;
import com.elvovex.lib.gear.ware.image.ImageSet;

public class CombinationPage extends CombinationPageBase {

  /**
   * Root vertical strip returned by getView; the constructor adds the header row and then the tab
   * group below it.
   */
  private final WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
  
  private final DrawablePanel divider;

  private final RadioGroup combos;
  
  private final TextValue countText;


  /**
   * Shared with every ComboEntryAction, which edits its frames in place; it is replaced on each
   * setEntries call and is null when the entries are null.
   */
  AnimatedImage selected;

  /**
   * Must be set through setListener before Apply is pressed, because ApplyAction calls it without
   * a check.
   */
  ActionListener2 listener;


  public CombinationPage() {
    super(Environment.DEFAULT);

    divider = UiFactory.newPanel();
    
    
    Handle applyButton = new Handle(getContext().getHandleView(), Messages.translate("Apply[i18n]: Apply") + "...");
    applyButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    applyButton.setListener(new ApplyAction(this));

    countText = new TextValue(getContext().getTicker());
    
    // Header row: a titled column with the combination count, the divider panel showing the
    // selected image, and the 160 by 62 Apply handle.
    content.addChild(UiFactory.newSplitFour(
        UiFactory.newSpacerSized(0x10FFFFFF, 
            UiFactory.newSpannedRow("-.-", 
                UiFactory.newCellMiddleCenter(
                    UiFactory.newSpannedColumn("...", 
                        UiFactory.newFrameMedium(
                            new TextValue(getContext().getTicker(), StringUtil.format("{LINE}" + Messages.translate("Combinations[i18n]: Combinations") + "{/LINE}:"))), 
                        UiFactory.newCanvasHeight(2), 
                        countText)), 
                UiFactory.newCellMiddleCenter(UiFactory.newSpacerSized(0x20000000, divider)), 
                UiFactory.newCellMiddleCenter(UiFactory.newGrid(applyButton, 160, 62)))), 1, 1, 0, 3));

    // create tabs
    TabArea tabArea = (TabArea)getContext().getImageLoader();
    // getImageLoader must return a TabArea here or the cast fails; its size is set to 95 before
    // the RadioGroup wraps it.
    tabArea.setSize(95);
    combos = new RadioGroup(tabArea);
    content.addWeighted(combos);
  }

  
  @Override
  public Component getView() {
    return content;
  }
  
  
  @Override
  public void setListener(ActionListener2 listener) {
    this.listener = listener;
  }

  
  @Override
  public AnimatedImage getSelection() {
    return selected;
  }

  
  /**
   * Rebuilds the tabs from scratch on each call; countText is only rewritten for a non-null set.
   */
  @Override
  public void setEntries(ImageSet entries) {


    // set entries
    
    if (entries != null) {
      selected = entries.createDefaultImage();
      countText.setText(String.valueOf(entries.countCombinations()));
    } else {
      selected = null;
    }
    
    // Eight padded solid-fill backgrounds, each with margin 2, shared by all entry buttons built
    // below as the background layers of their ButtonStyle2.
    int margin = 2;
    PaddedIcon button0 = GuiFactory.createMargin(new SolidFill(0xFF202020), margin, 0, margin, 0);
    PaddedIcon button1 = GuiFactory.createMargin(new SolidFill(0xFF404040), margin, 0, margin, 0);
    PaddedIcon button2 = GuiFactory.createMargin(new SolidFill(0xFF606060), margin, 0, margin, 0);
    PaddedIcon button3 = GuiFactory.createMargin(new SolidFill(0xFF808080), margin, 0, margin, 0);
    PaddedIcon button4 = GuiFactory.createMargin(new SolidFill(0xFFA0A0A0), margin, 0, margin, 0);
    PaddedIcon button5 = GuiFactory.createMargin(new SolidFill(0xFF404040), margin, 0, margin, 0);
    PaddedIcon button6 = GuiFactory.createMargin(new SolidFill(0xFF101010), margin, 0, margin, 0);
    PaddedIcon button7 = GuiFactory.createMargin(new SolidFill(0xFF707070), margin, 0, margin, 0);

    // The divider panel previews the selected image and receives null when there are no entries.
    divider.setContent(selected);

    // Old tabs are dropped so repeated calls do not stack pages.
    combos.removeAllChildren();
    // The outer loop walks the groups in order, but only the first group of each name opens a tab;
    // the inner loop then gathers every group sharing that name. Example: names A, B, A give tab A
    // holding groups 0 and 2 and tab B holding group 1, and x = 2 is skipped as a duplicate.
    for (int x = 0; entries != null && x < entries.getGroupCount(); x++) {
      String groupName = entries.getGroup(x).getName();
      
      // check if group is duplicated
      boolean duplicated = false;
      for (int k = 0; k < x; k++) {
        if (groupName.equals(entries.getGroup(k).getName())) {
          duplicated = true;
          break;
        }
      }
      if (duplicated) continue;
      
      WeightedLinearLayout buttons = UiFactory.newHorizontalStripSized(16);
      // The group name is passed through Messages.translate for the tab label.
      combos.addItemWithText(buttons, Messages.translate(groupName));
      boolean first = true;
      
      // populate buttons panel
      for (int y = 0; y < entries.getGroupCount(); y++) {
        ImageGroup itemGroup = entries.getGroup(y);
        if (groupName.equals(itemGroup.getName())) {
          // The group's position in the set, which ComboEntryAction uses as the frame slot in the
          // selected image.
          final int index = y;
          // Both containers are sized to this group's frame count.
          FlowLayout flow = new FlowLayout(itemGroup.getFrameCount());
          ToggleGroup group = new ToggleGroup(itemGroup.getFrameCount());
          for (int z = 0; z < itemGroup.getFrameCount(); z++) {
            final ImageFrame frame = itemGroup.getFrame(z);
        
            // The style takes fourteen color, offset and background triples built from the shared
            // fills; the last two use a different text color from the rest.
            ImageButton entryButton = new ImageButton(new TextButton(new ButtonStyle2(
              Insets.none(), Point2.defaultPoint(), Spacing.defaultValue(),
              ViewFactory.getInstance().getEffects(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L,
              0xFFD0D0D0, Offset.of(0, 0), button0,
              0xFFD0D0D0, Offset.of(0, 0), button0,
              0xFFD0D0D0, Offset.of(0, 0), button1,
              0xFFD0D0D0, Offset.of(0, 0), button1,
              0xFFD0D0D0, Offset.of(0, 1), button2,
              0xFFD0D0D0, Offset.of(0, 1), button2,
              0xFFD0D0D0, Offset.of(0, 1), button3,
              0xFFD0D0D0, Offset.of(0, 1), button3,
              0xFFD0D0D0, Offset.of(0, 1), button4,
              0xFFD0D0D0, Offset.of(0, 1), button4,
              0xFFD0D0D0, Offset.of(0, 0), button5,
              0xFFD0D0D0, Offset.of(0, 0), button5,
              0xFF505050, Offset.of(0, 0), button6,
              0xFF505050, Offset.of(0, 1), button7
            )));
            // The first frame of each group starts latched.
            if (z == 0) entryButton.setLatched(true);
            group.add(entryButton);
            // One 42 by 42 icon made from the frame serves as both the button's images and its
            // overlay.
            MaxSizeIcon icon = GuiFactory.createRotated(frame, 42, 42);
            entryButton.setAllImages(icon);
            entryButton.setOverlayImage(icon);
            entryButton.setListener(new ComboEntryAction(this, index, frame));
            flow.addChild(entryButton);
          }
          
          // add button panel
          if (!first) {
            Slider3 slider3 = new Slider3(getContext().getCamera(), Orientation.VERTICAL);
            buttons.addChild(slider3);
          }
          buttons.addWeighted(flow);
          
          first = false;
        }
      }
    }
    
    // select first group by default
    combos.setSelectedIndex(0);
  }
  

}

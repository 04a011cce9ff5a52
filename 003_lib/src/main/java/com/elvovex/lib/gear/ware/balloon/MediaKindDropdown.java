/*
 * Dropdown that follows the document's media kind. On each update it selects the kind's ordinal,
 * and it clears the selection when the type is null.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.draw.MediaKind;

class MediaKindDropdown extends Dropdown {

  final ExportSettingsMenu owner;

  MediaKindDropdown(ExportSettingsMenu owner, Navigator navigator, int selectedIndex) {
    super(navigator, selectedIndex);
    this.owner = owner;
  }

  @Override
  public void update(Clock clock) {
    MediaKind kind = owner.listener.document().getType();
    if (kind == null) {
      setSelectedIndex(-1);
    }
    else {
      // ChangeFormatAction reads the index back through getAllKinds(), so ordinals and that array
      // must line up.
      if (kind.ordinal() != getSelectedIndex()) {
        setSelectedIndex(kind.ordinal());
      }
    }

    super.update(clock);
  }

}

package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.Page;
import com.elvovex.lib.kit.gui.page.PageContext;

// internal
class ToggleScreenBuilder extends ToggleScreenProvider {

  
  /**
   * The type that created this builder.
   */
  final ToggleScreenType type;

  
  ToggleScreenBuilder(ToggleScreenType type) {
    this.type = type;
  }

  
  /**
   * Session, settings and the last argument are all passed as null, so the panel must cope without
   * them.
   */
  public AbstractToggleScreen createToggleScreen(PageContext context) {
    return new SchedulePanel(context, null, null, null);
  }

  
  @Override
  public Page create(PageContext context)
  {
    // Delegates to the typed factory so callers that need the concrete class can skip the cast.
    return createToggleScreen(context);
  }
  
}

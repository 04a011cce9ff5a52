/*
 * Drives the "Achievement Unlocked" toast each frame: update polls the session's notice queue and
 * times how long an award stays shown, while render paints the background and title under the
 * child content. It keeps no state beyond its two references; the award, its expiry time, icon
 * area and label live in the AchievementUnlockedPage it was given, which it reads and writes
 * directly.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.notice.Notice;
import com.elvovex.lib.gear.ware.notice.NoticeType;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.kit.gui.PaddedPane;
import com.elvovex.lib.kit.gui.view.widget.Element;
import com.elvovex.lib.text.Messages;

// internal!

class AchievementAwardPanel extends PaddedPane {

  
  final DaemonSession session;
  final AchievementUnlockedPage page;


  AchievementAwardPanel(AchievementUnlockedPage page, Element content, int left, int top, int right, int bottom, DaemonSession session) {
    super(content, left, top, right, bottom);
    this.page = page;
    this.session = session;
  }
  

  @Override
  public void update(TimeSource time) {
    super.update(time);
    // No award is shown: look for one, but only when the session is ready, no popup is showing and
    // the wait time has passed.
    if (page.award == null) {
      // don't update this if a popup is displayed!
      if (session.getStatus().isReady() && (AppHost.getInstance().getPopup() == null || !AppHost.getInstance().getPopup().isShowing()) && (page.awardExpiry < time.getMillis())) {
        // reset last expiry date
        page.awardExpiry = Long.MIN_VALUE;
        // check if award status has changed
        if (session.getNotices().hasNext()) {
          // A notice of any other type is skipped, and the check repeats on the next frame.
          Notice award = session.getNotices().next();
          if ((award != null) && (award.getType() == NoticeType.AWARD)) {
            // Example: a notice taken at 10000 ms stays shown until the clock passes 15000.
            page.award = award;
            // show the award for five seconds
            page.awardExpiry = time.getMillis() + 5000;
            // update values
            page.images.setPrimarySize(page.award.getIcon());
            page.unlockedLabel.setText(Messages.getMessage(page.award.getText()));

            // Highlights the host bar button while the award is shown; it is cleared again on
            // expiry.
            page.getOwner().getHost().getBar().getButton().setHighlighted(true);
          }
        }
      }
    } else {
      if (page.awardExpiry < time.getMillis()) {
        // award display time expired
        page.award = null;
        // Example: an expiry of 15000 noticed at 15010 sets the next check to 16010, leaving a
        // one-second pause between awards.
        page.awardExpiry = time.getMillis() + 1000; // now we schedule the next check...

        page.getOwner().getHost().getBar().getButton().setHighlighted(false);
      }
    }
  }
  

  /**
   * Paints the background over the full size first, the title text in a fixed area next, and the
   * children last so they sit on top.
   */
  @Override
  public void render(TimedSource source) {
    int width = getWidth();
    int height = getHeight();

    // draw background
    page.background.paint(source, 0, 0, width, height);
    
    // draw title
    page.font.draw(source, page.unlockedText, 0x18_FFFFFF, KerningMode.CENTRED, KerningMode.POPULAR, 73, 13, 198, 30);
    
    // draw children elements
    super.render(source);
  }
  

}

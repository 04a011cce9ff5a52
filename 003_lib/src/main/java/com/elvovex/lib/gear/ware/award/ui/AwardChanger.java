package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * This class allows to adjust an award.
 */
public class AwardChanger extends ViewProvider {

  AwardChangeCallback callback;
  
  public AwardChanger() {
    this((AwardRatingEditorBase)DelegatingView.DEFAULT.resolve(AwardRatingEditorBase.FACTORY));
  }
  
  public AwardChanger(AwardRatingEditorBase editor) {
    super(editor);
    editor.setRefreshable(new AwardChangerListener(this));
  }

  /**
   * Loads and shows the widget for user.
   */
  public static void load(final Session session, final UserId user, final AwardChangeCallback callback) {
    // alert shown while loading
    TextBlock text = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");

    // first, load all awards
    session.getManager().getCart().loadRange(new AwardLoadTask(session, text, user, callback), 0L, Long.MAX_VALUE);
  }

  /**
   * Returns the current rating editor.
   */
  public AwardRatingEditorBase getEditor() {
    return (AwardRatingEditorBase)super.getPainter();
  }

  /**
   * Sets the callback for a change in apply confirmation.
   */
  public AwardChanger setCallback(AwardChangeCallback callback) {
    // Returns this so the calls can be chained.
    this.callback = callback;    
    return this;
  }
  
  /**
   * Must be called before an adjustment is applied, because the editor uses the session for the
   * service call.
   */
  public void setSession(Session session) {
    getEditor().setSession(session);
  }
  
  /**
   * Initializes the rating editor with the given data.
   */
  public void setData(UserId user, KeyedList awards, KeyedList entries) {
    getEditor().setData(user, awards, entries);
  }

  @Override
  public Painter getPainter() {
    return getEditor();
  }

}

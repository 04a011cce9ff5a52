/*
 * Wraps an AwardEditorBase2 view and keeps its own copies of the award, gain and tint, passing
 * each one to the editor as it is set. The public constructors resolve the editor from the default
 * factory. Because the constructor sets all three values, a no-argument model starts with null, 0
 * and null.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.achievement.Award;

public class AwardEditorModel extends DelegatingView {
  
  private Award award;
  private long gain;
  private CalendarTime tint;

  public AwardEditorModel() {
    this((AwardEditorBase2)DEFAULT.resolve(AwardEditorBase2.FACTORY), null, 0, null);
  }
  
  public AwardEditorModel(Award award, long gain, CalendarTime tint) {
    this((AwardEditorBase2)DEFAULT.resolve(AwardEditorBase2.FACTORY), award, gain, tint);
  }
  
  public AwardEditorModel(AwardEditorBase2 editor, Award award, long gain, CalendarTime tint) {
    super(editor);
    setAward(award);
    setGain(gain);
    setTint(tint);
  }
  
  public AwardEditorBase2 getEditor() {
    // Calls the base getContext, not this class's override, which would recurse back here.
    return (AwardEditorBase2)super.getContext();
  }
  
  @Override
  public ViewHost getContext() {
    return getEditor();
  }

  public void setAward(Award award) {
    this.award = award;
    getEditor().setAward(award);
  }

  public void setGain(long gain) {
    this.gain = gain;
    getEditor().setGain(gain);
  }
  
  public void setTint(CalendarTime tint) {
    this.tint = tint;
    getEditor().setTint(tint);
  }

}

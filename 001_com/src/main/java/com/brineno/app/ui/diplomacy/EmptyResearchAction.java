/*
 * A FestivalEffect whose perform does nothing; ResearchPanel hands it to the invention info
 * dialog.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog.FestivalEffect;

class EmptyResearchAction implements FestivalEffect {

  final ResearchPanel owner;

  EmptyResearchAction(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void perform() {
     // do nothing
  }

}

/*
 * Four tab-showing actions, which TabSelectorAdapter calls for slide indexes 0 to 3 in declaration
 * order.
 */
package com.brineno.app.diplomacy2;

public interface TabSelector {

  void showNationTab();

  void showMessagesTab();

  void showWorldTab();

  void showGoalsTab();

}

/*
 * Declares no fields or methods and is visible only inside this package.
 */
package com.elvovex.lib.ui.buttons;

class ButtonPanelSupport {

}

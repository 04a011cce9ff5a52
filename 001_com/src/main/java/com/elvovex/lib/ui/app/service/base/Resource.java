/*
 * Component subtype extended by Writer, Task, Action, Layout and Measure, among others.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.Component;

public abstract interface Resource extends Component {
}

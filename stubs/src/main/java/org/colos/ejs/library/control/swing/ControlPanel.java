// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other controls. */
public class ControlPanel extends ControlElement {
	protected Object createObject() { return new JPanel(); }

	protected void setValue(String property, Object value) { setCommon(getComponent(), property, value); }
}

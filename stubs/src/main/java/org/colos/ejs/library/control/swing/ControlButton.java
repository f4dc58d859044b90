// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
	protected Object createObject() {
		JButton button = new JButton();
		button.addActionListener(e -> clicked());
		return button;
	}

	protected void clicked() { action("action"); }

	protected JButton button() { return (JButton) getObject(); }

	protected void setValue(String property, Object value) {
		switch (property) {
			case "image": button().setIcon(ResourceLoader.getIcon(value.toString())); break;
			case "text": button().setText(value.toString()); break;
			case "mnemonic": button().setMnemonic(value.toString().charAt(0)); break;
			default: setCommon(button(), property, value);
		}
	}
}

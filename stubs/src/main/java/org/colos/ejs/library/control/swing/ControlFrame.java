// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/** A frame, or the frame the view was given for an element of its name. */
public class ControlFrame extends ControlWindow {
	protected Object createObject() {
		Frame given = control.getReplacementFrame(name);
		JFrame frame = given instanceof JFrame ? (JFrame) given : new JFrame(screen());
		frame.setContentPane(new JPanel());
		return frame;
	}

	protected void setTitle(String title) { ((JFrame) getObject()).setTitle(title); }

	/** "exit" true: closing the frame runs "onExit" and ends a standalone program. */
	protected void setValue(String property, Object value) {
		if ("exit".equals(property) && toBoolean(value)) {
			((JFrame) getObject()).setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			listen(window());
		}
		else super.setValue(property, value);
	}

	protected void closed() {
		if (getProperty("onExit")!=null) control.invoke(getProperty("onExit"));
		window().dispose();
		if (control.getSimulation().isStandalone()) System.exit(0);
	}
}

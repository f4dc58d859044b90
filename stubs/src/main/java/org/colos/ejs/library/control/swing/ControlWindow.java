// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/** What frames and dialogs share. A window that waits for the reset is not shown before it. */
public abstract class ControlWindow extends ControlElement {
	private boolean visible;

	/** The configuration of the screen windows open on. */
	protected static GraphicsConfiguration screen() {
		java.awt.GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int n = org.colos.ejs.library.control.EjsControl.getDefaultScreen();
		return devices[n>=0 && n<devices.length ? n : 0].getDefaultConfiguration();
	}

	protected Window window() { return (Window) getObject(); }

	/** Closing the window runs closed(). */
	protected void listen(Window window) {
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { closed(); }
		});
	}

	protected abstract void closed();

	public JComponent getComponent() { return (JComponent) ((RootPaneContainer) getObject()).getContentPane(); }

	protected void setValue(String property, Object value) {
		switch (property) {
			case "title": setTitle(value.toString()); break;
			case "visible": visible = toBoolean(value); show(); break;
			case "size": window().setSize(toDimension(value)); window().validate(); break;
			case "location":
				Rectangle bounds = window().getGraphicsConfiguration().getBounds();
				java.awt.Dimension d = toDimension(value);
				window().setLocation(bounds.x+d.width, bounds.y+d.height);
				break;
			default: setCommon(getComponent(), property, value);
		}
	}

	protected abstract void setTitle(String title);

	private void show() {
		boolean show = visible && (!"true".equals(getProperty("waitForReset")) || control.isResetDone());
		if (show!=window().isVisible()) window().setVisible(show);
	}

	protected void update() {
		super.update();
		show();
	}
}

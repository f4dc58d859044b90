// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

/** An applet that runs a model. */
@SuppressWarnings({"deprecation", "removal"})
public abstract class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds the applet, or null. */
	public Frame getParentFrame() {
		for (Component c = getParent(); c!=null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
		return null;
	}

	public abstract void _reset();
	public abstract void _initialize();
}

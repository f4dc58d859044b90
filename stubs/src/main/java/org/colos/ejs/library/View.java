// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import javax.swing.JComponent;

/** What a simulation calls on its view. */
public interface View {
	void read();
	void read(String variable);
	void propagateValues();
	void blockVariable(String variable);
	void reset();
	void initialize();
	void update();
	void resetTraces();
	JComponent getComponent(String name);
	/** Disposes every window of the view. */
	void dispose();
}

// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** The external applications of a model. This model links none, so there are no initial conditions to reset. */
public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) { }

	public void resetIC() { }
}

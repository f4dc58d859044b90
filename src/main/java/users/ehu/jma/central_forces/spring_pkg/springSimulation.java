package users.ehu.jma.central_forces.spring_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

/**
 * Simulation of the spring model. It joins the model to its view and starts them from a reset.
 */
class springSimulation extends Simulation {
	public springSimulation (spring _model, String _replaceName, Frame _replaceOwnerFrame, URL _codebase, boolean _isStandalone) {
		super (_model, _codebase, _isStandalone);
		_model._simulation = this;
		setView (new springView (this, _replaceName, _replaceOwnerFrame));
		reset ();
	}

	public String getMainWindow () {
		return "Main";
	}
}

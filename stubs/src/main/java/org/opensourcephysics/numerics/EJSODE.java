// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics;

/** An ODE of a model page, with the solver it owns. */
public interface EJSODE extends ODE {
	ODEInterpolatorEventSolver getEventSolver();
	void initializeSolver();
	void setSolverClass(Class<?> solverClass);
	String setSolverClass(String tentativeSolverName);
}

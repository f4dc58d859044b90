// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics;

/** A solver, built from one ODE, that takes internal steps and interpolates inside the last one. */
public interface ODESolverInterpolator {
	ODE getODE();
	/** Starts again from the ODE's state. */
	void initialize(double stepSize);
	/** One internal attempt; returns the time reached, the same time when the attempt was rejected. */
	double internalStep();
	/** Writes into state the solution at a time inside the last step taken. */
	void interpolate(double time, double[] state);
	double[] getCurrentState();
	double getInternalStepSize();
	void setInternalStepSize(double stepSize);
	void setTolerances(double absTol, double relTol);
}

// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics;

/**
 * Drives a solver: step() takes the ODE's state to exactly t + stepSize through internal steps
 * and interpolation, maxStep() takes one internal step. This stand-in handles no events.
 */
public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator solver;
	private double stepSize = 0.1, internalStepSize = 0.1, absTol = 1e-6, relTol = 1e-6;
	private int maxInternalSteps = 10000, errorCode;
	private String errorMessage;

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

	public ODESolverInterpolator getSolver() { return solver; }

	public double initialize(double stepSize) {
		this.stepSize = internalStepSize = stepSize;
		reinitialize();
		return stepSize;
	}

	/** Starts the solver again from the ODE's state. */
	public void reinitialize() {
		errorCode = 0;
		solver.setTolerances(absTol, relTol);
		solver.initialize(internalStepSize);
	}

	public void userReinitialize() { reinitialize(); }

	public double step() {
		double[] state = solver.getODE().getState();
		int last = state.length-1;
		double end = state[last]+stepSize, margin = 1e-12*Math.max(1, Math.abs(end));
		errorCode = 0;
		for (int count = 0; solver.getCurrentState()[last]<end-margin; count++) {
			if (count>=maxInternalSteps) {
				errorCode = 1;
				errorMessage = "The solver took more than "+maxInternalSteps+" internal steps at t = "+state[last];
				return state[last];
			}
			solver.internalStep();
		}
		solver.interpolate(end, state);
		return end;
	}

	public double maxStep() {
		double[] state = solver.getODE().getState();
		errorCode = 0;
		solver.internalStep();
		System.arraycopy(solver.getCurrentState(), 0, state, 0, state.length);
		return state[state.length-1];
	}

	public double getIndependentVariableValue() {
		double[] state = solver.getODE().getState();
		return state[state.length-1];
	}

	public int getErrorCode() { return errorCode; }

	public String getErrorMessage() { return errorMessage; }

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double stepSize) {
		internalStepSize = stepSize;
		solver.setInternalStepSize(stepSize);
	}

	public void setTolerances(double absTol, double relTol) {
		this.absTol = absTol;
		this.relTol = relTol;
		solver.setTolerances(absTol, relTol);
	}

	public void setMaximumInternalSteps(int steps) { maxInternalSteps = steps; }

	/** This stand-in has no events to remove. */
	public void removeAllEvents() { }

	/** The Hermite interpolation is the only one, so these three settings change nothing here. */
	public void setBestInterpolation(boolean best) { }

	public void setEstimateFirstStep(boolean estimate) { }

	public void setEnableExceptions(boolean enable) { }
}

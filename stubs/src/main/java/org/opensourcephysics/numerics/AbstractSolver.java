// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics;

/**
 * What the solvers share: the state and rate before and after the last step, and a cubic Hermite
 * interpolation between them. A subclass only advances y by one step of h.
 */
public abstract class AbstractSolver implements ODESolverInterpolator {
	protected final ODE ode;
	protected double[] y, f, y0, f0;
	protected double h = 0.1, lastH, absTol = 1e-6, relTol = 1e-6;
	private double givenStep = Double.NaN;

	protected AbstractSolver(ODE ode) { this.ode = ode; }

	public ODE getODE() { return ode; }

	public void initialize(double stepSize) {
		y = ode.getState().clone();
		f = rate(y);
		y0 = y; f0 = f;
		lastH = 0;
		h = givenStep = stepSize;
	}

	protected double[] rate(double[] state) {
		double[] r = new double[state.length];
		ode.getRate(state, r);
		return r;
	}

	/** Computes the state one step of h after y into yn; false when the step is rejected. */
	protected abstract boolean advance(double[] yn);

	public double internalStep() {
		double[] yn = new double[y.length];
		double hTry = h;
		if (advance(yn)) {
			y0 = y; f0 = f;
			y = yn; f = rate(yn);
			lastH = hTry;
		}
		return y[y.length-1];
	}

	public void interpolate(double time, double[] state) {
		int n = y.length-1;
		if (lastH==0) { System.arraycopy(y, 0, state, 0, y.length); state[n] = time; return; }
		double s = (time-y0[n])/lastH, s2 = s*s, s3 = s2*s;
		double a = 2*s3-3*s2+1, b = (s3-2*s2+s)*lastH, c = 3*s2-2*s3, d = (s3-s2)*lastH;
		for (int i = 0; i<n; i++) state[i] = a*y0[i]+b*f0[i]+c*y[i]+d*f[i];
		state[n] = time;
	}

	/** The largest error relative to the tolerances: a step is accepted when it is at most 1. */
	protected double errorNorm(double[] err, double[] yn) {
		double max = 0;
		for (int i = 0; i<err.length-1; i++)
			max = Math.max(max, Math.abs(err[i])/(absTol+relTol*Math.max(Math.abs(y[i]), Math.abs(yn[i]))));
		return max;
	}

	/**
	 * The next step size of an adaptive method of the given order, after an error norm. It never
	 * passes the internal step size given, so the interpolation spans short steps.
	 */
	protected double nextStep(double norm, int order) {
		double factor = norm==0 ? 5 : 0.9*Math.pow(norm, -1.0/(order+1));
		return Math.min(givenStep, h*Math.max(0.1, Math.min(5, factor)));
	}

	public double[] getCurrentState() { return y; }

	public double getInternalStepSize() { return h; }

	/** A new value restarts the step; the same value again leaves an adaptive step as it is. */
	public void setInternalStepSize(double stepSize) {
		if (stepSize!=givenStep) h = givenStep = stepSize;
	}

	public void setTolerances(double absTol, double relTol) {
		this.absTol = absTol;
		this.relTol = relTol;
	}
}

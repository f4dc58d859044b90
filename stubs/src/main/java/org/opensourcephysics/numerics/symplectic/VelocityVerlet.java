// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

/**
 * The velocity Verlet method, second order and symplectic, fixed step. The state is the positions,
 * then their velocities, then the time; the acceleration must not depend on the velocities.
 */
public class VelocityVerlet extends AbstractSolver {
	public VelocityVerlet(ODE ode) { super(ode); }

	protected boolean advance(double[] yn) {
		int n = (y.length-1)/2, t = 2*n;
		for (int i = 0; i<n; i++) {
			yn[i] = y[i]+h*(y[n+i]+0.5*h*f[n+i]);
			yn[n+i] = y[n+i]+h*f[n+i]; // only a guess, the acceleration ignores it
		}
		yn[t] = y[t]+h;
		double[] a = rate(yn);
		for (int i = 0; i<n; i++) yn[n+i] = y[n+i]+0.5*h*(f[n+i]+a[n+i]);
		return true;
	}
}

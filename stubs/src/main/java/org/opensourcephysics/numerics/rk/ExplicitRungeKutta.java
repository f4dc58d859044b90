// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

/**
 * An explicit Runge-Kutta method given by its Butcher tableau. With error weights (the difference
 * between the two solutions of an embedded pair) the step adapts to the tolerances; without them
 * it is fixed at the internal step size.
 */
public abstract class ExplicitRungeKutta extends AbstractSolver {
	private final double[][] a;
	private final double[] b, errorWeights;
	private final int order;

	protected ExplicitRungeKutta(ODE ode, double[][] a, double[] b, double[] errorWeights, int order) {
		super(ode);
		this.a = a;
		this.b = b;
		this.errorWeights = errorWeights;
		this.order = order;
	}

	protected boolean advance(double[] yn) {
		int n = y.length, stages = b.length;
		double[][] k = new double[stages][];
		double[] tmp = new double[n];
		k[0] = f;
		for (int s = 1; s<stages; s++) {
			for (int i = 0; i<n; i++) {
				double sum = 0;
				for (int j = 0; j<s; j++) sum += a[s][j]*k[j][i];
				tmp[i] = y[i]+h*sum;
			}
			k[s] = rate(tmp);
		}
		for (int i = 0; i<n; i++) {
			double sum = 0;
			for (int s = 0; s<stages; s++) sum += b[s]*k[s][i];
			yn[i] = y[i]+h*sum;
		}
		if (errorWeights==null) return true;
		double[] err = new double[n];
		for (int i = 0; i<n; i++) {
			double sum = 0;
			for (int s = 0; s<stages; s++) sum += errorWeights[s]*k[s][i];
			err[i] = h*sum;
		}
		double norm = errorNorm(err, yn);
		h = nextStep(norm, order);
		return norm<=1;
	}

	/** The error weights of an embedded pair: the kept weights less the other ones. */
	protected static double[] difference(double[] kept, double[] other) {
		double[] d = new double[kept.length];
		for (int i = 0; i<d.length; i++) d[i] = kept[i]-other[i];
		return d;
	}
}

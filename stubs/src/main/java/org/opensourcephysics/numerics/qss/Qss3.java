// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

/**
 * The third order quantized state system method. Each component follows a cubic trajectory; its
 * quantized state is a quadratic, taken again from the trajectory whenever the two differ by the
 * quantum max(absTol, relTol*|x|). Every requantization recomputes all trajectories from the rate
 * along the quantized states, its time derivatives taken by central differences. An internal step
 * goes to the next requantization, or at most h.
 */
public class Qss3 extends AbstractSolver {
	private static final double DELTA = 1e-4;
	private double[][] x, px, q; // trajectories from tx, the previous ones from tp, quantized states from tq
	private double[] tq, next;
	private double tx, tp;

	public Qss3(ODE ode) { super(ode); }

	public void initialize(double stepSize) {
		super.initialize(stepSize);
		int n = y.length-1;
		x = new double[n][4];
		q = new double[n][];
		tq = new double[n];
		next = new double[n];
		tx = y[n];
		for (int i = 0; i<n; i++) x[i][0] = y[i];
		for (int k = 0; k<3; k++) update(tx, true); // each pass gets one more derivative right
	}

	protected boolean advance(double[] yn) { return false; } // not used

	public double internalStep() {
		double t = tx+h;
		for (double e : next) t = Math.min(t, e);
		update(t, false);
		return t;
	}

	public void interpolate(double time, double[] state) {
		int n = x.length;
		for (int i = 0; i<n; i++) state[i] = eval(px[i], time-tp);
		state[n] = time;
	}

	/** Moves to time t, requantizing the components due by then (all of them if all is true). */
	private void update(double t, boolean all) {
		int n = x.length;
		double s = t-tx;
		double[][] nx = new double[n][4];
		for (int i = 0; i<n; i++) {
			double[] c = x[i];
			nx[i][0] = eval(c, s);
			if (all || next[i]<=t) {
				q[i] = new double[] {nx[i][0], c[1]+s*(2*c[2]+3*s*c[3]), c[2]+3*s*c[3]};
				tq[i] = t;
			}
		}
		double[][] g = new double[3][];
		for (int k = 0; k<3; k++) { // the rate along the quantized states at t-DELTA, t, t+DELTA
			double[] st = new double[n+1];
			st[n] = t+(k-1)*DELTA;
			for (int i = 0; i<n; i++) st[i] = eval(q[i], st[n]-tq[i]);
			g[k] = rate(st);
		}
		y = new double[n+1];
		y[n] = t;
		for (int i = 0; i<n; i++) {
			double[] c = nx[i], p = q[i];
			c[1] = g[1][i];
			c[2] = (g[2][i]-g[0][i])/(4*DELTA);
			c[3] = (g[2][i]-2*g[1][i]+g[0][i])/(6*DELTA*DELTA);
			double a = t-tq[i]; // the trajectory less the quantized state, from t
			double[] d = {c[0]-eval(p, a), c[1]-p[1]-2*a*p[2], c[2]-p[2], c[3]};
			next[i] = t+crossing(d, Math.max(absTol, relTol*Math.abs(c[0])));
			y[i] = c[0];
		}
		px = x; tp = tx;
		x = nx; tx = t;
	}

	/** The first s>=0 where |d(s)|>=dq; d is monotonic between the roots of its derivative. */
	private static double crossing(double[] d, double dq) {
		if (Math.abs(d[0])>=dq) return 0;
		double a = 3*d[3], b = 2*d[2], r1 = -1, r2 = -1;
		if (a!=0) {
			double disc = b*b-4*a*d[1], w = Math.sqrt(Math.max(disc, 0));
			if (disc>=0) { r1 = Math.min((-b-w)/(2*a), (-b+w)/(2*a)); r2 = Math.max((-b-w)/(2*a), (-b+w)/(2*a)); }
		} else if (b!=0) r1 = -d[1]/b;
		double lo = 0;
		for (int k = 0; k<80; k++) {
			double hi = k==0 ? r1 : k==1 ? r2 : Math.max(2*lo, 1e-9);
			if (hi<=lo) continue;
			if (Math.abs(eval(d, hi))>=dq) {
				for (int j = 0; j<60; j++) {
					double mid = 0.5*(lo+hi);
					if (Math.abs(eval(d, mid))>=dq) hi = mid; else lo = mid;
				}
				return hi;
			}
			lo = hi;
		}
		return Double.POSITIVE_INFINITY;
	}

	private static double eval(double[] c, double s) {
		double v = 0;
		for (int k = c.length-1; k>=0; k--) v = v*s+c[k];
		return v;
	}
}

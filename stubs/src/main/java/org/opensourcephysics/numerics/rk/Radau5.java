// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.AbstractSolver;
import org.opensourcephysics.numerics.ODE;

/**
 * The implicit Radau IIA method of order 5 (three stages), solved by simplified Newton iterations
 * with a finite difference Jacobian. The step adapts to an error estimate from a third order
 * quadrature of the rates at 0, c1 and c2.
 */
public class Radau5 extends AbstractSolver {
	private static final double S = Math.sqrt(6), E1 = 1.0/3-7/(6*S), E2 = 1.0/3+7/(6*S);
	private static final double[][] A = {
		{(88-7*S)/360, (296-169*S)/1800, (-2+3*S)/225},
		{(296+169*S)/1800, (88+7*S)/360, (-2-3*S)/225},
		{(16-S)/36, (16+S)/36, 1.0/9}
	};

	public Radau5(ODE ode) { super(ode); }

	protected boolean advance(double[] yn) {
		int n = y.length, m = 3*n;
		double[][] jac = new double[n][]; // jac[j][i] = df_i/dy_j
		for (int j = 0; j<n; j++) {
			double[] yp = y.clone();
			double d = 1e-8*Math.max(1, Math.abs(y[j]));
			yp[j] += d;
			jac[j] = rate(yp);
			for (int i = 0; i<n; i++) jac[j][i] = (jac[j][i]-f[i])/d;
		}
		double[][] mat = new double[m][m]; // I - h A (x) J
		for (int k = 0; k<3; k++) for (int l = 0; l<3; l++) for (int i = 0; i<n; i++) for (int j = 0; j<n; j++)
			mat[k*n+i][l*n+j] = (k==l && i==j ? 1 : 0)-h*A[k][l]*jac[j][i];
		double[] z = new double[m], r = new double[m];
		double[][] g = new double[3][];
		for (int it = 0; it<10; it++) {
			for (int k = 0; k<3; k++) {
				double[] s = y.clone();
				for (int i = 0; i<n; i++) s[i] += z[k*n+i];
				g[k] = rate(s);
			}
			for (int k = 0; k<3; k++) for (int i = 0; i<n; i++)
				r[k*n+i] = h*(A[k][0]*g[0][i]+A[k][1]*g[1][i]+A[k][2]*g[2][i])-z[k*n+i];
			double[] dz = solve(mat, r);
			double norm = 0;
			for (int i = 0; i<m; i++) {
				z[i] += dz[i];
				norm = Math.max(norm, Math.abs(dz[i])/(absTol+relTol*Math.abs(y[i%n])));
			}
			if (norm<0.01) {
				double[] err = new double[n];
				for (int i = 0; i<n; i++) {
					yn[i] = y[i]+z[2*n+i];
					err[i] = yn[i]-y[i]-h*(f[i]/3+E1*g[0][i]+E2*g[1][i]);
				}
				double e = errorNorm(err, yn);
				h = nextStep(e, 3);
				return e<=1;
			}
		}
		h *= 0.5; // Newton did not converge
		return false;
	}

	/** Gaussian elimination with partial pivoting; a and b are left as they are. */
	private static double[] solve(double[][] a, double[] b) {
		int m = b.length;
		double[][] u = new double[m][];
		for (int i = 0; i<m; i++) u[i] = a[i].clone();
		double[] x = b.clone();
		for (int c = 0; c<m; c++) {
			int p = c;
			for (int i = c+1; i<m; i++) if (Math.abs(u[i][c])>Math.abs(u[p][c])) p = i;
			double[] t = u[c]; u[c] = u[p]; u[p] = t;
			double s = x[c]; x[c] = x[p]; x[p] = s;
			for (int i = c+1; i<m; i++) {
				double q = u[i][c]/u[c][c];
				for (int j = c; j<m; j++) u[i][j] -= q*u[c][j];
				x[i] -= q*x[c];
			}
		}
		for (int i = m-1; i>=0; i--) {
			for (int j = i+1; j<m; j++) x[i] -= u[i][j]*x[j];
			x[i] /= u[i][i];
		}
		return x;
	}
}

/*
 * Runs the default orbit with each solver name that _setSolverClass accepts. It checks four
 * things: the name maps to the expected class, no step reports an error code, the energy stays
 * within a per-solver bound of 1 over 400 steps, and the final internal step size is at least a
 * floor. Every step goes through invokeAndWait, as the timer's steps do. The separate-thread
 * timeout fails a test that hangs on an error dialog, so the run does not hang.
 */
package users.ehu.jma.central_forces.spring_pkg;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** Every solver name of setSolverClass on the default orbit, whose energy starts at 1. */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // an ODE error opens a dialog
class SolverTest {
	/**
	 * _common_initialization runs once for the class, and each test then builds its own model.
	 */
	@BeforeAll
	static void init() { spring._common_initialization(new String[0]); }

	spring m;

	@BeforeEach void build() { m = new spring(new String[0]); }
	@AfterEach void close() { m._onExit(); }

	/**
	 * This is the integrator inside the event solver of the Evolution ODE.
	 */
	static ODESolverInterpolator solver(spring m) { return m._getEventSolver("Evolution").getSolver(); }

	// Over 400 steps (t = 20, four periods): the largest energy error, and the internal step size
	// at the end (a wrong error estimate shrinks it).
	@ParameterizedTest
	@CsvSource({
		"Euler, rk.Euler, 3, .05",
		"Euler-Richardson, rk.EulerRichardson, 3e-3, .05",
		"Verlet, symplectic.VelocityVerlet, 1e-3, .05",
		"Runge-Kutta, rk.RK4, 2e-6, .05",
		"RK4, rk.RK4, 2e-6, .05",
		"Bogacki, rk.BogackiShampine23, 2e-4, .01",
		"Cash-Karp, rk.CashKarp45, 1e-7, .05",
		"Fehlberg 7(8), rk.Fehlberg78, 1e-11, .05",
		"Fehlberg 8, rk.Fehlberg8, 3e-13, .05",
		"Dopri 5, rk.Dopri5, 5e-8, .05",
		"Dopri 8, rk.Dopri853, 3e-13, .05",
		"Radau, rk.Radau5, 3e-6, .05",
		"QSS, qss.Qss3, 4e-5, .05"
	})
	void keepsTheEnergy(String name, String cls, double bound, double minStep) throws Exception {
		// _setSolverClass returns the full class name of the solver it installed.
		String canonical = "org.opensourcephysics.numerics."+cls;
		assertEquals(canonical, m._setSolverClass("Evolution", name));
		assertEquals(canonical, solver(m).getClass().getName());
		double error = 0;
		// 400 steps of 0.05 end at t = 20, four periods, and the error kept is the largest seen at
		// any step.
		for (int i = 0; i<400; i++) {
			SwingUtilities.invokeAndWait(m::_step); // as the timer steps
			assertEquals(0, m._getEventSolver("Evolution").getErrorCode());
			error = Math.max(error, Math.abs(ModelTest.energy(m)-1));
		}
		assertEquals(20, m.t, 1e-9);
		assertTrue(error<=bound, name+": energy error "+error);
		assertTrue(solver(m).getInternalStepSize()>=minStep, name+": step "+solver(m).getInternalStepSize());
	}

	@Test
	void unknownNameKeepsTheSolver() {
		ODESolverInterpolator before = solver(m);
		// An unknown name returns null and leaves the same solver object in place.
		assertNull(m._setSolverClass("Evolution", "nonsense"));
		assertSame(before, solver(m));
	}
}

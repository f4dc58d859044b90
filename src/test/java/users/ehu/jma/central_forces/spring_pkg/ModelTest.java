/*
 * Builds the model as its main method does: _common_initialization with the arguments, then the
 * constructor. It checks the window, stepping and timing, energy along the orbit, start-up
 * arguments, page switching, solver lookup, the dialog an ODE error opens, HTML pages and the exit
 * path. start, energy and buttons are shared with the other test classes. answer clicks a dialog
 * from a background thread because the step that opened the dialog does not return until it
 * closes.
 */
package users.ehu.jma.central_forces.spring_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The model built as main builds it: start, play, the orbit, arguments, pages, solvers, errors, exit. */
class ModelTest {
	spring model;

	/**
	 * _common_initialization must run first and report success; the constructor then builds and
	 * shows the view.
	 */
	static spring start(String... args) {
		assertTrue(spring._common_initialization(args));
		return new spring(args);
	}

	@BeforeEach void build() { model = start(); }
	@AfterEach void close() { model._onExit(); }

	/**
	 * This is the energy per unit mass that E is checked against: 0.5(u²+v²) + 0.5k(r−l)². At
	 * reset, x = 1, y = 0 and u = v = 1 give 1 + 0 = 1.
	 */
	static double energy(spring m) {
		double r = Math.hypot(m.x, m.y);
		return 0.5*(m.u*m.u+m.v*m.v)+0.5*m.k*(r-m.l)*(r-m.l);
	}

	/** Flushes the Swing events queued so far. */
	static void flush() throws Exception { SwingUtilities.invokeAndWait(() -> { }); }

	/**
	 * With E = 1 and L = 1, the turning points come out near 0.73 and 2.0.
	 */
	@Test void startOpensTheWindowWithTheTurningPoints() {
		JFrame main = (JFrame) model._view.Main;
		assertEquals("Spring", main.getTitle());
		assertEquals(620, main.getWidth());
		assertEquals(360, main.getHeight());
		assertTrue(main.isVisible());
		assertEquals(12, model._view.Values.getComponentCount());
		assertSame(main.getContentPane(), model._view.getComponent("Main"));
		assertEquals(1, model.E, 1e-9);
		assertEquals(1, model.L, 1e-9);
		assertEquals(0.73, model.rmin, 0.01);
		assertEquals(2.0, model.rmax, 0.01);
	}

	@Test void playPauseStepAndReset() throws Exception {
		model._play();
		Thread.sleep(400);
		assertTrue(model._isPlaying());
		model._pause();
		// flush lets a timer step that is already queued finish, so t is stable when it is read.
		flush();
		double t = model.t;
		assertTrue(t>0 && model._isPaused());
		// After another 200 ms, t is unchanged because the timer is stopped.
		Thread.sleep(200);
		flush();
		assertEquals(t, model.t);
		model._step();
		assertEquals(t+0.05, model.t, 1e-9);
		model._reset();
		// The order is x, y, u, v, t.
		assertArrayEquals(new double[] {1, 0, 1, 1, 0}, new double[] {model.x, model.y, model.u, model.v, model.t});
	}

	@Test void theOrbitKeepsItsEnergyBetweenTheTurningPoints() {
		// 400 steps of 0.05 reach t = 20, and r stays inside [rmin, rmax] within 1e-4 at every
		// step.
		for (int i = 0; i<400; i++) {
			model._step();
			double r = Math.hypot(model.x, model.y);
			assertTrue(r>model.rmin-1e-4 && r<model.rmax+1e-4, "r = "+r);
		}
		assertEquals(20, model.t, 1e-9);
		assertEquals(1, energy(model), 1e-4);
		// near an axis the distance takes the short form
		model.x = 1e-3; model.y = 1e-8;
		// rmaxmin also sets r, which must match hypot to 1e-15 here.
		model.rmaxmin();
		assertEquals(Math.hypot(model.x, model.y), model.r, 1e-15);
	}

	/**
	 * These arguments change global Swing state, so the finally block restores Metal, undecorated
	 * windows and screen 0 for the other tests.
	 */
	@Test void argumentsAndScreenTakeEffect() throws Exception {
		try {
			start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows")._onExit();
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			spring._common_initialization(new String[] {"-_doNotDecorateWindows", "-_lookAndFeel", "Metal", "-_decorateWindows"});
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
			System.setProperty("screen", "1");
			spring._common_initialization(new String[0]);
			assertEquals(1, EjsControl.getDefaultScreen());
			// A screen value that is not a number leaves the previous default, 1, in place.
			System.setProperty("screen", "one");
			spring._common_initialization(new String[0]);
			assertEquals(1, EjsControl.getDefaultScreen());
		} finally {
			System.clearProperty("screen");
			EjsControl.setDefaultScreen(0);
			spring._common_initialization(new String[] {"-_lookAndFeel", "Metal", "-_doNotDecorateWindows"});
		}
	}

	/**
	 * With Evolution disabled, t stays 0; with Polar disabled, y still moves but phi stays 0;
	 * Greek puts Δ in the dt label; with Start disabled, a reset leaves E at 0; an unknown page
	 * only prints a message.
	 */
	@Test void pagesCanBeDisabled() {
		model._setPageEnabled("Evolution", false);
		model._step();
		assertEquals(0, model.t);
		model._setPageEnabled("Evolution", true);
		model._setPageEnabled("Polar", false);
		model._step();
		assertTrue(model.y>0);
		assertEquals(0, model.phi);
		model._setPageEnabled("Greek", true);
		model._setPageEnabled("Start", false);
		model._reset();
		assertTrue(model._view.ddt.getText().startsWith("\u0394t = "), model._view.ddt.getText());
		assertEquals(0, model.E);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try { model._setPageEnabled("Nowhere", true); }
		finally { System.setOut(out); }
		assertTrue(printed.toString().contains("Page not found: Nowhere"));
	}

	/**
	 * An unknown ODE name gives null, and setting a solver class replaces the event solver object.
	 */
	@Test void solversAreFoundByTheOdeName() {
		assertNotNull(model._getODE("Evolution"));
		assertNull(model._getODE("Nowhere"));
		var before = model._getEventSolver("Evolution");
		model._setSolverClass("Evolution", org.opensourcephysics.numerics.rk.CashKarp45.class);
		assertNotSame(before, model._getEventSolver("Evolution"));
		model._resetSolvers();
		model._step();
		assertEquals(0.05, model.t, 1e-9);
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		try { model._setSolverClass("Nowhere", org.opensourcephysics.numerics.rk.CashKarp45.class); }
		finally { System.setErr(err); }
		assertTrue(printed.toString().contains("There is no ODE with this name Nowhere"));
	}

	/** Clicks the button of that text in the option pane that the next ODE error opens. */
	static void answer(String text) {
		// Polls every 50 ms, up to 200 times (about 10 s), for a showing JDialog whose first child
		// is a JOptionPane. It clicks the matching button by queuing the click on the Swing
		// thread.
		new Thread(() -> {
			for (int i = 0; i<200; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						for (AbstractButton b : buttons((JDialog) w)) if (b.getText().equals(text)) { SwingUtilities.invokeLater(b::doClick); return; }
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		}).start();
	}

	/** The buttons inside a container, at any depth. */
	static java.util.List<AbstractButton> buttons(java.awt.Container c) {
		return AppletTest.all(c).stream().filter(b -> b instanceof AbstractButton).map(b -> (AbstractButton) b).toList();
	}

	/**
	 * A tolerance of 1e-30 makes the solver fail and open the dialog. No leaves t short of 0.05,
	 * Cancel pauses a running model, and Yes makes later errors pass without a dialog.
	 */
	@Test void anOdeErrorAsksWhatToDo() throws Exception {
		model.tol = 1e-30;
		answer(UIManager.getString("OptionPane.noButtonText"));
		model._step();
		assertTrue(model.t<0.05);
		answer(UIManager.getString("OptionPane.cancelButtonText"));
		SwingUtilities.invokeAndWait(() -> { model._play(); model._step(); });
		assertTrue(model._isPaused());
		answer(UIManager.getString("OptionPane.yesButtonText"));
		model._step();
		model._step(); // errors are ignored now: no dialog, so this returns
		assertTrue(model._isPaused());
	}

	@Test void htmlPagesAreRegistered() {
		assertTrue(model._getHtmlPageInfo("Introduction", LocaleItem.getLocaleItem("_default_")).getLocaleItem().isDefaultItem());
		assertNull(model._getHtmlPageInfo("Nowhere", LocaleItem.getLocaleItem("_default_")));
	}

	/**
	 * ExitProbe runs in its own JVM because closing the main window ends the whole program. Its
	 * output must show the dialog open, then disposed at shutdown, with the exit coming before the
	 * 10 s sleep ends.
	 */
	@Test void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "-cp", System.getProperty("java.class.path"), ExitProbe.class.getName())
			.redirectErrorStream(true).start();
		assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.exitValue(), out);
		assertTrue(out.contains("dialog shown: true") && out.contains("dialog disposed: true") && !out.contains("still running"), out);
	}

	/** Starts the program, shows the graph dialog and closes the main window. */
	static class ExitProbe {
		/**
		 * The main frame is found by its title "Spring" and the dialog by its title. The shutdown
		 * hook prints once the close has ended the JVM.
		 */
		public static void main(String[] args) throws Exception {
			spring.main(args);
			JFrame main = null;
			for (java.awt.Frame f : java.awt.Frame.getFrames()) if ("Spring".equals(f.getTitle())) main = (JFrame) f;
			JFrame frame = main;
			AbstractButton graph = buttons(frame.getContentPane()).stream().filter(b -> "Graph?".equals(b.getText())).findFirst().get();
			SwingUtilities.invokeAndWait(graph::doClick);
			Window dialog = null;
			for (Window w : Window.getWindows()) if (w instanceof JDialog && "Equivalent problem".equals(((JDialog) w).getTitle())) dialog = w;
			Window shown = dialog;
			Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("dialog disposed: "+!shown.isDisplayable())));
			System.out.println("dialog shown: "+shown.isShowing());
			// If closing does not end the program, the sleep finishes and "still running" is
			// printed, which fails the test.
			SwingUtilities.invokeLater(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
			Thread.sleep(10000);
			System.out.println("still running");
		}
	}
}

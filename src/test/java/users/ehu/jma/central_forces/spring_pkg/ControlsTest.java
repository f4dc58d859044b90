/*
 * Drives the spring view's controls on a started model and checks the binding both ways: model
 * values appear in fields after an update, and user input is written back into the model with the
 * element's action run. Each test gets a fresh model from ModelTest.start and exits it afterwards,
 * which stops the timer and disposes the windows. Input goes through invokeAndWait, so it has been
 * handled by the time the assertions run.
 */
package users.ehu.jma.central_forces.spring_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The fields, buttons, check box, slider and dialog of the running view. */
class ControlsTest {
	spring model;
	springView view;

	@BeforeEach void build() { model = ModelTest.start(); view = model._view; }
	@AfterEach void close() { model._onExit(); }

	/** Types text into a field and presses Enter, on the Swing thread. */
	void enter(JTextField field, String text) throws Exception {
		// postActionEvent fires the field's action listeners as Enter would, so the parse-and-set
		// path runs.
		SwingUtilities.invokeAndWait(() -> { field.setText(text); field.postActionEvent(); });
	}

	/**
	 * The icon description holds the image path, so endsWith tells which picture is shown.
	 */
	String icon(javax.swing.JButton b) { return ((ImageIcon) b.getIcon()).getDescription(); }

	@Test void fieldsShowTheirVariablesAndAreEditableWhilePaused() throws Exception {
		assertEquals("x = 1", view.xx.getText());
		assertEquals("vx = 1", view.uu.getText());
		assertEquals("k/m = 1.75", view.kk.getText());
		assertTrue(view.xx.isEditable());
		// Playing alone does not refresh the fields; after the update the state fields lock while
		// running, but the time step field stays editable.
		SwingUtilities.invokeAndWait(() -> { model._play(); model._simulation.update(); });
		assertFalse(view.xx.isEditable() || view.kk.isEditable());
		assertTrue(view.ddt.isEditable());
		SwingUtilities.invokeAndWait(model::_pause);
		// A variable set directly in the model shows in its field only after an update.
		model.y = -0.5;
		model._simulation.update();
		assertEquals("y = -0.5", view.yy.getText());
	}

	@Test void enteringAValueSetsTheVariableAndRunsTheAction() throws Exception {
		// The label prefix is accepted and 3*0.5 gives 1.5. The expected E is the kinetic 1 (u = v
		// = 1 gives 0.5*(1+1)) plus 0.5*1.75*(1.5-1)².
		enter(view.xx, "x = 3*0.5");
		assertEquals(1.5, model.x);
		assertEquals(1+0.5*1.75*0.25, model.E, 1e-12);
		assertEquals("x = 1.5", view.xx.getText());
		assertTrue(model.rmax>2.0);
		// With dt at 0.1, a single step moves t by 0.1 instead of the default 0.05.
		enter(view.ddt, "0.1");
		enter(view.bTol, "tol = 1E-8");
		assertEquals(1e-8, model.tol);
		model._step();
		assertEquals(0.1, model.t, 1e-12);
	}

	/**
	 * A malformed expression leaves k at 1.75 and takes the background off white; a valid entry
	 * brings white back.
	 */
	@Test void aBadEntryLeavesTheVariableAndMarksTheField() throws Exception {
		enter(view.kk, "2*");
		assertEquals(1.75, model.k);
		assertNotEquals(Color.WHITE, view.kk.getBackground());
		enter(view.kk, "2");
		assertEquals(2, model.k);
		assertEquals(Color.WHITE, view.kk.getBackground());
	}

	@Test void typingBlocksTheVariableUntilEnter() throws Exception {
		// A typed key marks the field as being edited, so the update below keeps the user's text:
		// the 2 is inserted before "x = 1", and the model's new 1.25 is not shown.
		SwingUtilities.invokeAndWait(() -> view.xx.dispatchEvent(new KeyEvent(view.xx, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2')));
		model.x = 1.25;
		model._simulation.update();
		assertEquals("2x = 1", view.xx.getText());
		enter(view.xx, "2");
		assertEquals(2, model.x);
		assertEquals("x = 2", view.xx.getText());
	}

	/**
	 * The start button swaps icon and mnemonic with the state: play.gif and G while paused,
	 * pause.gif and S while playing.
	 */
	@Test void theButtonsPlayPauseStepAndReset() throws Exception {
		assertTrue(icon(view.startButton).endsWith("play.gif"));
		assertEquals('G', view.startButton.getMnemonic());
		SwingUtilities.invokeAndWait(view.startButton::doClick);
		assertTrue(model._isPlaying());
		assertTrue(icon(view.startButton).endsWith("pause.gif"));
		assertEquals('S', view.startButton.getMnemonic());
		SwingUtilities.invokeAndWait(view.startButton::doClick);
		assertTrue(model._isPaused());
		SwingUtilities.invokeAndWait(() -> { model._play(); model._simulation.update(); });
		assertTrue(icon(view.startButton).endsWith("pause.gif"));
		// Pausing and resetting first makes one step start from t = 0, so t = 0.05.
		SwingUtilities.invokeAndWait(() -> { model._pause(); model._reset(); });
		SwingUtilities.invokeAndWait(view.stepButton::doClick);
		assertEquals(0.05, model.t, 1e-12);
		assertTrue(icon(view.stepButton).endsWith("stepforward.gif"));
		SwingUtilities.invokeAndWait(view.resetButton::doClick);
		assertEquals(0, model.t);
		assertEquals('R', view.resetButton.getMnemonic());
		assertEquals("Resets the initial conditions.", view.resetButton.getToolTipText());
	}

	/**
	 * Ticking Graph sets graph and shows the GraphL dialog at its set bounds; a window-closing
	 * event then clears graph, the box and the dialog's visibility together.
	 */
	@Test void theCheckBoxShowsTheDialogAndClosingItUnchecks() throws Exception {
		SwingUtilities.invokeAndWait(view.Graph::doClick);
		assertTrue(model.graph && view.GraphL.isVisible());
		assertEquals(new java.awt.Rectangle(640, 0, 300, 300), view.GraphL.getBounds());
		SwingUtilities.invokeAndWait(() -> view.GraphL.dispatchEvent(new WindowEvent(view.GraphL, WindowEvent.WINDOW_CLOSING)));
		assertFalse(model.graph || view.Graph.isSelected() || view.GraphL.isVisible());
	}

	/**
	 * The slider starts at 2.2. A raw value of 500 gives xmax = 5.5, and L0 follows as √2·5.5 ≈
	 * 7.78.
	 */
	@Test void theSliderZooms() throws Exception {
		assertEquals(2.2, view.Zoom.getDoubleValue(), 1e-12);
		SwingUtilities.invokeAndWait(() -> view.Zoom.setValue(500));
		assertEquals(5.5, model.xmax, 1e-12);
		assertEquals(Math.sqrt(2)*5.5, model.L0, 1e-12);
	}
}

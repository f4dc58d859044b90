/*
 * Checks what the three drawing panels paint and how they answer the mouse. The fixture starts a
 * model and ticks the Graph box, which shows the dialog holding the Graphs panel. paint renders a
 * panel into an image, which also fixes its world-to-pixel scale. at and mouse convert world
 * coordinates through xToPix and yToPix, so they work only after the panel has been painted once.
 */
package users.ehu.jma.central_forces.spring_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The drawing panels: what they draw, and the mouse. */
class DrawingTest {
	spring model;
	springView view;

	@BeforeEach void build() throws Exception {
		model = ModelTest.start();
		view = model._view;
		// The Graphs panel lives in the dialog that this check box shows.
		SwingUtilities.invokeAndWait(view.Graph::doClick);
	}
	@AfterEach void close() { model._onExit(); }

	/** Paints the panel into an image, which also fits its world window to its size. */
	static BufferedImage paint(DrawingPanel2D panel) throws Exception {
		// The panel must already be laid out, because a zero width or height makes the
		// BufferedImage constructor throw.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
		return image;
	}

	static Color at(BufferedImage image, DrawingPanel2D panel, double x, double y) {
		// Rounds the pixel position of a world point and reads that one pixel, so tests pick
		// points well inside a drawn shape.
		return new Color(image.getRGB((int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y))));
	}

	static void mouse(DrawingPanel2D panel, int id, double x, double y) throws Exception {
		// Button 1 is held with a click count of one; the event reaches the panel's own listeners
		// on the Swing thread.
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
			(int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1)));
	}

	@Test void panelsDrawTheirElements() throws Exception {
		BufferedImage evolution = paint(view.Evolution), drawing = paint(view.Drawing), graphs = paint(view.Graphs);
		assertEquals(Color.CYAN, at(evolution, view.Evolution, 0, 0));
		assertEquals(Color.BLUE, at(evolution, view.Evolution, 1.15, 0.15)); // the particle, 0.4 wide, about (1, 0)
		assertEquals(new Color(0, 128, 0), at(evolution, view.Evolution, 2, 0)); // the rod, beyond the particle
		assertEquals(Color.ORANGE, at(evolution, view.Evolution, -1.8, 1.8));
		assertEquals(Color.ORANGE, at(drawing, view.Drawing, 0, model.rmax));
		assertEquals(Color.RED, at(graphs, view.Graphs, 1, 0.5)); // 0.5 L²/s² + 0.5 k (s-l)² at s = 1
		// At r = 1.3, which lies between rmin and rmax, the pixel at height E is blue.
		assertEquals(Color.BLUE, at(graphs, view.Graphs, 1.3, model.E));
	}

	/**
	 * Drags the particle from (1, 0) to (1.5, 0.5). Releasing recomputes E for the new position: 1
	 * + 0.5*1.75*(√2.5−1)² ≈ 1 + 0.875*0.338 ≈ 1.30, which is above 1.1.
	 */
	@Test void draggingTheParticleMovesItAndRunsRmaxmin() throws Exception {
		paint(view.Evolution);
		mouse(view.Evolution, MouseEvent.MOUSE_PRESSED, 1, 0);
		mouse(view.Evolution, MouseEvent.MOUSE_DRAGGED, 1.5, 0.5);
		mouse(view.Evolution, MouseEvent.MOUSE_RELEASED, 1.5, 0.5);
		assertEquals(1.5, model.x, 0.02);
		assertEquals(0.5, model.y, 0.02);
		assertEquals(ModelTest.energy(model), model.E, 1e-12);
		assertTrue(model.E>1.1);
	}

	/**
	 * Sleeping 300 ms while playing lets the 50 ms timer add several orbit points before the press
	 * on Evolution pauses the run.
	 */
	@Test void pressesPauseRecomputeAndClear() throws Exception {
		paint(view.Evolution);
		paint(view.Graphs);
		model._play();
		Thread.sleep(300);
		mouse(view.Evolution, MouseEvent.MOUSE_PRESSED, -2, 2);
		assertTrue(model._isPaused());
		assertTrue(view.Orbit.getSize()>3);
		double before = model.E;
		// Moving x while paused makes the press on Drawing recompute E, change it by more than
		// 0.01, and cut the orbit trace to one point.
		model.x = 1.5;
		mouse(view.Drawing, MouseEvent.MOUSE_PRESSED, 0, 0);
		assertEquals(ModelTest.energy(model), model.E, 1e-12);
		assertNotEquals(before, model.E, 0.01);
		assertEquals(1, view.Orbit.getSize());
		model._step();
		model._step();
		mouse(view.Graphs, MouseEvent.MOUSE_PRESSED, 1, 2);
		assertEquals(1, view.Orbit.getSize());
		// The pointer text shows r and E at the pressed point (1, 2).
		assertTrue(view.Graphs.getPointerText().matches("r = [01](\\.\\d+)?  E = 2(\\.\\d+)?"), view.Graphs.getPointerText());
	}

	/**
	 * Zooming from 2.2 to 5.5 scales each panel's pixels-per-unit by 2.2/5.5 = 0.4, once the panel
	 * is repainted.
	 */
	@Test void zoomRescalesBothPanels() throws Exception {
		paint(view.Evolution);
		paint(view.Drawing);
		double evolution = view.Evolution.getXScale(), drawing = view.Drawing.getXScale();
		SwingUtilities.invokeAndWait(() -> view.Zoom.setValue(500));
		paint(view.Evolution);
		paint(view.Drawing);
		assertEquals(2.2/5.5, view.Evolution.getXScale()/evolution, 1e-9);
		assertEquals(2.2/5.5, view.Drawing.getXScale()/drawing, 1e-9);
	}
}

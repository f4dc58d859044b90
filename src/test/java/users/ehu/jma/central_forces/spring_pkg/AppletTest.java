/*
 * Checks the model in its two embeddings: run as an applet in a frame that AppletHost opens, and
 * built into a caller's frame through spring.getModelPane. Both tests find Swing parts by walking
 * the component tree with all. The second test drives the view by clicking its step button on the
 * Swing thread, then compares the x field's text before and after.
 */
package users.ehu.jma.central_forces.spring_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.AppletHost;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.junit.jupiter.api.Test;

/** The model run as an applet in the host stand-in, and embedded through getModelPane. */
class AppletTest {
	/**
	 * Collects every component below c, depth first, with each child listed just before its own
	 * descendants; c itself is not included.
	 */
	static List<Component> all(Container c) {
		List<Component> list = new ArrayList<>();
		for (Component child : c.getComponents()) {
			list.add(child);
			if (child instanceof Container) list.addAll(all((Container) child));
		}
		return list;
	}

	/**
	 * AppletHost.open calls init and start before it shows the frame, so the model and its view
	 * already exist when this reads them.
	 */
	@Test void theAppletRunsTheModelInTheHostFrame() {
		springApplet applet = new springApplet();
		JFrame frame = AppletHost.open(applet);
		spring model = (spring) applet._model;
		assertSame(frame, model._view.Main);
		assertTrue(frame.isShowing());
		model._step();
		assertEquals(0.05, model.t, 1e-9);
		applet._reset();
		assertEquals(0, model.t);
		assertEquals(1, model.x);
		// Playing first gives the pause check meaning, since a timer that never started would pass
		// it anyway.
		model._play();
		applet.stop();
		assertTrue(model._isPaused());
		assertFalse(frame.isDisplayable());
	}

	@Test void theModelPaneHoldsBothPanelsAndRuns() throws Exception {
		JFrame frame = new JFrame();
		try {
			JComponent pane = spring.getModelPane(new String[0], frame);
			assertSame(frame.getContentPane(), pane);
			List<Component> parts = all(pane);
			// Compared by exact class, so subclasses of DrawingPanel2D are not counted here; the
			// trailing names are the view's panel names.
			assertEquals(1, parts.stream().filter(c -> c.getClass()==DrawingPanel2D.class).count()); // Evolution
			assertEquals(1, parts.stream().filter(c -> c instanceof PlottingPanel2D).count()); // Drawing
			JTextField x = (JTextField) parts.stream().filter(c -> c instanceof JTextField && "x coordinate".equals(((JTextField) c).getToolTipText())).findFirst().get();
			assertEquals("x = 1", x.getText());
			// invokeAndWait runs the click on the Swing thread and returns only after the step and
			// its view update are done, so the text can be read right after.
			SwingUtilities.invokeAndWait(ModelTest.buttons(pane).stream().filter(b -> "Single step the simulation".equals(b.getToolTipText())).findFirst().get()::doClick);
			assertNotEquals("x = 1", x.getText());
		} finally { frame.dispose(); }
	}
}

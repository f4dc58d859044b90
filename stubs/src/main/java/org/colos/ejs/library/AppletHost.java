// Stand-in for an applet viewer, written for this project.
package org.colos.ejs.library;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** Runs an applet in a frame: init and start, then stop and destroy when the frame closes. */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
	private final Applet applet;
	private boolean active;

	private AppletHost(Applet applet) { this.applet = applet; }

	/** Runs the applet class named first. */
	public static void main(String[] args) throws Exception {
		open((Applet) Class.forName(args[0]).getConstructor().newInstance());
	}

	/** Puts the applet in a new frame, starts it and shows the frame; returns the frame. */
	public static JFrame open(Applet applet) {
		AppletHost host = new AppletHost(applet);
		JFrame frame = new JFrame(applet.getClass().getSimpleName());
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.add(applet);
		frame.setSize(620, 383);
		applet.setStub(host);
		// Added before init, so it runs before any closing listener that the applet adds.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				host.active = false;
				applet.stop();
				applet.destroy();
			}
		});
		applet.init();
		host.active = true;
		applet.start();
		frame.setVisible(true);
		return frame;
	}

	public boolean isActive() { return active; }
	/** The class path root the applet class was loaded from. */
	public URL getCodeBase() { return applet.getClass().getProtectionDomain().getCodeSource().getLocation(); }
	public URL getDocumentBase() { return getCodeBase(); }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) { applet.setSize(width, height); }
}

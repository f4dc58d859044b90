// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Timer;

/** Runs a model and keeps its view in step: reset, step, play and pause, and the update after each. */
public abstract class Simulation {
	private static String pathToLibrary;
	private static final ResourceBundle strings = ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res");
	private final Model model;
	private final URL codebase;
	private final boolean standalone;
	private View view;
	private final Timer timer = new Timer(50, e -> step());
	private boolean stepping;

	protected Simulation(Model model, URL codebase, boolean standalone) {
		this.model = model;
		this.codebase = codebase;
		this.standalone = standalone;
	}

	public abstract String getMainWindow();

	public Model getModel() { return model; }
	public View getView() { return view; }
	public void setView(View view) { this.view = view; }
	/** A standalone program ends when its main window is closed. */
	public boolean isStandalone() { return standalone; }

	public static void setPathToLibrary(String path) { pathToLibrary = path; }

	public static String getEjsString(String key) { return strings.getString(key); }

	/** The model reads its own arguments in its start-up; no other argument is known here. */
	public void processArguments(String[] args) { }

	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		model._initializeModel();
		update();
	}

	public void initEmersion() { reset(); }

	public void initialize() {
		model._initializeModel();
		update();
	}

	/** A step that starts while another runs (say, from under a modal dialog) is skipped. */
	public void step() {
		if (stepping) return;
		stepping = true;
		try {
			for (int i = 0; i<model._getPreferredStepsPerDisplay(); i++) model._stepModel();
			update();
		} finally { stepping = false; }
	}

	public void play() { timer.start(); }
	public void pause() { timer.stop(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	public void update() {
		model._updateModel();
		view.propagateValues();
		view.update();
	}

	public void updateAfterModelAction() { update(); }

	public void apply(String variable) { view.read(variable); }

	public void _onExit() {
		pause();
		model._freeMemory();
		view.dispose();
	}
}

// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

/** A model: its variables and pages, run through its simulation. */
public abstract class Model {
	public String[] __theArguments;
	public LauncherApplet __theApplet;
	public static TranslatorUtil __translatorUtil;

	public abstract Simulation _getSimulation();
	public abstract View _getView();
	public abstract int _getPreferredStepsPerDisplay();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();

	public void _play() { _getSimulation().play(); }
	public void _pause() { _getSimulation().pause(); }
	public void _step() { _getSimulation().step(); }
	public void _reset() { _getSimulation().reset(); }
	public void _initialize() { _getSimulation().initialize(); }
	public boolean _isPlaying() { return _getSimulation().isPlaying(); }
	public boolean _isPaused() { return _getSimulation().isPaused(); }
	public void _onExit() { _getSimulation()._onExit(); }
}

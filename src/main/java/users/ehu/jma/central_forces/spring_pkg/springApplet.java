package users.ehu.jma.central_forces.spring_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet that runs the spring model.
 */

public class springApplet extends LauncherApplet {
  static {
    // These run once when the class loads, before init, so these tools stay unloaded unless a flag
    // is edited here.
    OSPRuntime.loadTranslatorTool = false; // Can be changed manually
    OSPRuntime.loadVideoTool = false; // Can be changed manually
    OSPRuntime.loadDataTool = false; // Can be changed manually
    OSPRuntime.loadFourierTool = false; // Can be changed manually
    OSPRuntime.loadExportTool = false; // Can be changed manually
  }
  // Initialize the applet
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/central_forces/");		// added_to_search_path_always
    ResourceLoader.addSearchPath(getCodeBase ()+"users/ehu/jma/central_forces/");		// added_to_search_path_always
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");		// added_to_search_path_always
    // These are the same page registrations as in _common_initialization, which the applet path
    // does not call.
    spring._addHtmlPageInfo("Introduction", "_default_", "Introduction", "./spring_Intro 1.html");
    spring._addHtmlPageInfo("Activities", "_default_", "Activities", "./spring_Intro 2.html");
    spring._addHtmlPageInfo("Author", "_default_", "Author", "./spring_Intro 3.html");
    // With a parent frame the model gets the name "Main". When embedded without one it gets no
    // name, so no new frame is opened.
    if (getParentFrame()!=null) {  
      _model = new spring ("Main", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {  // Don't open new frame if it is embedded and not a frame
      _model = new spring (null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Start the model
  _simulation.initEmersion ();
  }
  /*
   * Applet reset method
   */
  public void _reset() {_model._reset(); }

  public void _initialize() {_model._initialize(); }

  // Stop the applet
  public void stop() { _model._onExit(); }
}

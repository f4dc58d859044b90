// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.external;

/** An external application a model exchanges values with. */
public interface ExternalApp {
}

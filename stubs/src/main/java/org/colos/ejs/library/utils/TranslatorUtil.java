// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.utils;

/** Translations of a model's texts. This model has none, so it only stands as the model's translator. */
public class TranslatorUtil {
}

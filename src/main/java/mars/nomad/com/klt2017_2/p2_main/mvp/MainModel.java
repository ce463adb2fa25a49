/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package mars.nomad.com.klt2017_2.p2_main.mvp;

public class MainModel {
}

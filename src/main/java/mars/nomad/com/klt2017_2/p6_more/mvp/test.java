/*
 * Declares an empty public class with no fields or methods.
 */
package mars.nomad.com.klt2017_2.p6_more.mvp;

public class test {
}

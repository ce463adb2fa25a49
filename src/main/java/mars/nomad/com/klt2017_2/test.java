/*
 * Declares an empty class named test, with no members.
 */
package mars.nomad.com.klt2017_2;

public class test {
}

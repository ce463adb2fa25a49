/*
 * A single-method test on a value, giving true when it passes.
 */
package mars.nomad.com.marsinterface.Util;

public interface Predicate<T> {
    boolean apply(T t);
}

/*
 * Click listener that reports a pair: the main item and an accompanying sub item.
 */
package mars.nomad.com.marsinterface.Callback;

public interface DoubleSelectionClickListener<T, Y> {
    void onClickItem(T mainT, Y subT);
}

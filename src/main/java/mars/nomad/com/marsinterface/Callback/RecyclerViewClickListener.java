/*
 * Click listener that receives only the tapped item, with no position.
 */
package mars.nomad.com.marsinterface.Callback;

public interface RecyclerViewClickListener<T> {

    void onItemClick(T item);

}

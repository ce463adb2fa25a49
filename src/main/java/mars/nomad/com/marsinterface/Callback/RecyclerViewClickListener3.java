/*
 * Click listener that receives the tapped item along with its whole list and its position in it.
 */
package mars.nomad.com.marsinterface.Callback;

import java.util.List;

public interface RecyclerViewClickListener3<T> {

    void onItemClick(T item, List<T> tList, int position);

}

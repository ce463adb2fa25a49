/*
 * Listener with separate click and long-click methods, each given the item and its position in the
 * list.
 */
package mars.nomad.com.marsinterface.Callback;

public interface RecyclerViewClickListenerHub<T> {


    //---------------------------------------------------------------------------------------------
    //  !Functions : public
    //---------------------------------------------------------------------------------------------
    void onClick(T item, int position);
    void onLongClick(T item, int position);

}

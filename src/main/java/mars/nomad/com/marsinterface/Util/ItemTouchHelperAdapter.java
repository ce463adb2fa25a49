/*
 * Callbacks an adapter implements for item moves and dismissals.
 */
package mars.nomad.com.marsinterface.Util;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}

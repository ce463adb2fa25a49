/*
 * Callbacks a view holder implements when selected and cleared.
 */
package mars.nomad.com.marsinterface.Util;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}

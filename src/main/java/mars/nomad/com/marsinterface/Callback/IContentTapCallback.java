/*
 * Listener that receives a single boolean telling whether content is currently being touched or
 * tapped.
 */
package mars.nomad.com.marsinterface.Callback;

public interface IContentTapCallback {


    //---------------------------------------------------------------------------------------------
    //  !Functions : public
    //---------------------------------------------------------------------------------------------
    void onTouch(boolean isTouch);

}

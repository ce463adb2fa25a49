/*
 * Reports either a created thumbnail container or a failure message.
 */
package mars.nomad.com.marsinterface.Callback;

import mars.nomad.com.marsinterface.DataModel.P12Chat.P12ThumbContainer;

public interface ThumbCallback {

    void onThumbnailCreated(P12ThumbContainer thumbnail);
    void onFailure(String message);

}

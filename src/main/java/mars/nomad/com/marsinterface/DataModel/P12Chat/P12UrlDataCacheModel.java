package mars.nomad.com.marsinterface.DataModel.P12Chat;

import org.litepal.crud.DataSupport;

/**
 * A cached URL of the chat.
 */
public class P12UrlDataCacheModel extends DataSupport {

    private String urlString;

    public String getUrlString() {
        return urlString;
    }
}

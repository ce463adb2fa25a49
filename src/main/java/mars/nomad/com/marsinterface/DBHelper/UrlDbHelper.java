/*
 * Reads the chat URL cache rows stored in LitePal and finds one by its URL string, ignoring case.
 * A failed read yields an empty list, so the lookup then finds nothing.
 */
package mars.nomad.com.marsinterface.DBHelper;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P12Chat.P12UrlDataCacheModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

import org.litepal.crud.DataSupport;

/**
 * 채팅 URL캐쉬를 위함
 * <p>
 * 일종의 임시 DB이다.
 */
public class UrlDbHelper {

    public static List<P12UrlDataCacheModel> getUrlCacheList() {
        try {
            return DataSupport.findAll(P12UrlDataCacheModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return new ArrayList<>();
    }

    public static P12UrlDataCacheModel getUrlFromCache(String url) {

        List<P12UrlDataCacheModel> list = getUrlCacheList();
        for (P12UrlDataCacheModel item : list) {

            if (item.getUrlString().equalsIgnoreCase(url)) {
                return item;
            }
        }

        return null;
    }

}

package mars.nomad.com.marsinterface;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.Log.ErrorController;

import org.litepal.crud.DataSupport;

/**
 * Whole-table helpers over the LitePal tables.
 */
public class CommonDbManager {

    /**
     * The first row of the table, or null when it is empty.
     */
    public static <T extends DataSupport> T getFirstItem(Class<T> modelClass) {
        try {
            List<T> list = DataSupport.findAll(modelClass);
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }

    public static <T extends DataSupport> List<T> getList(Class<T> modelClass) {
        try {
            return DataSupport.findAll(modelClass);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return new ArrayList<>();
    }

    public static void wipe(Class<? extends DataSupport> modelClass) {
        try {
            DataSupport.deleteAll(modelClass);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Leaves item as the only row of its table.
     */
    public static void wipeAndSave(DataSupport item, Class<? extends DataSupport> modelClass) {
        try {
            wipe(modelClass);
            item.save();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

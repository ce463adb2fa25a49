/*
 * Static helpers that search a list with a Predicate and then query it, count it, or change it
 * while telling a RecyclerView adapter which position changed. Each search walks the list in order
 * and uses only the first match. Each method catches exceptions and passes them to
 * ErrorController.showError, then returns a fallback value instead of throwing. The second
 * updateItem posts its list change and adapter notice to the Activity's UI thread; the other
 * methods change the list on the calling thread.
 */
package mars.nomad.com.marsinterface.Util;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class FilterUtil {


    /**
     * Returns null for a null list but false when nothing matches or the predicate throws, so
     * callers must handle all three results.
     */
    public static <T> Boolean isItemSelected(List<T> list, Predicate<T> predicate) {
        if (list == null)
            return null;
        try {
            for (T object : list)

                if (predicate.apply(object))
                    return true;

        } catch (Exception e) {
           ErrorController.showError(e);
        }

        return false;
    }


    public static <T> void removeItem( RecyclerView.Adapter adapterCaller, List<T> dataList, Predicate<T> predicate) {
        if (dataList == null)
            return;
        try {

            // Stays -1 when nothing matches, so the list and adapter are left alone.
            int position =-1;
            for (T item:dataList){
                if (predicate.apply(item)){
                      position = dataList.indexOf(item);
                    break;
                }
            }

            // Removing here, after the loop has ended, avoids changing the list while the for-each
            // iterator is still walking it.
            if (position !=-1) {
                dataList.remove(position);
                // Notifying with the same index after the removal keeps the adapter's rows in line
                // with the list.
                adapterCaller.notifyItemRemoved(position);
            }

        } catch (Exception e) {
            ErrorController.showError(e);

        }
    }

    // Inserts value at the position of the first item matching the predicate.
    public static <T> void getAlignedPosition( RecyclerView.Adapter adapterCaller, List<T> dataList,T value,Predicate<T> predicate) {
        if (dataList == null)
            return;
        try {

            int position =-1;
            for (T item:dataList){
                if (predicate.apply(item)){
                    position = dataList.indexOf(item);
                    break;
                }
            }

            // The new value takes the matched item's index and pushes that item down one; for
            // example, a match at 2 puts value at 2 and the matched item at 3.
            if (position !=-1) {
                dataList.add(position,value);
                adapterCaller.notifyItemInserted(position);
            }

        } catch (Exception e) {
            ErrorController.showError(e);

        }
    }


    public static <T> void updateItem( RecyclerView.Adapter adapterCaller, List<T> dataList, Predicate<T> predicate, Predicate<T> dataChangeHandler) {
        if (dataList == null)
            return;
        try {

            int position =-1;

            for (T item:dataList){
                if (predicate.apply(item)){
                    position = dataList.indexOf(item);
                    // The handler changes the item in place; its return value is ignored, and the
                    // list itself is not modified.
                    dataChangeHandler.apply(item);
                    break;
                }


            }

            if (position!=-1) {

                adapterCaller.notifyItemChanged(position);
            }

        } catch (Exception e) {
            ErrorController.showError(e);

        }
    }


    // Replaces the first matching item with value, or appends value if none matches.
    public static <T> void updateItem( RecyclerView.Adapter adapterCaller, List<T> dataList, T value, Activity activity, Predicate<T> predicate ) {
        if (dataList == null)
            return;
        try {


            int position =-1;
            for (T item:dataList){
                if (predicate.apply(item)){
                    position = dataList.indexOf(item);
                    break;
                }
            }

            if (position!=-1) {
                // The anonymous Runnable can only capture an effectively final local, so the loop
                // variable is copied.
                int finalPosition = position;
                activity.runOnUiThread( new Runnable() {
               @Override
               public void run() {
                   dataList.remove(finalPosition);
                   dataList.add(finalPosition,value);
                   adapterCaller.notifyItemChanged(finalPosition);
               }
           });
          // Returning here stops the append below from also running after a match.
          return;
            }

         // The try block only covers the search and the posting; exceptions thrown later inside
         // either Runnable are not caught by it.
         activity.runOnUiThread(new Runnable() {
             @Override
             public void run() {

                 dataList.add(value);
                 // The size is read after the add, so appending to a list of 3 notifies position
                 // 3.
                 adapterCaller.notifyItemInserted(dataList.size() - 1);
             }
        });

        } catch (Exception e) {
          ErrorController.showError(e);

        }
    }

    public static <T> boolean isItemExist( List<T> dataList, Predicate<T> predicate) {

        try {
            // Null and empty lists both give false without calling the predicate.
            if (dataList != null && dataList.size() != 0) {
                for (T dataObj : dataList)
                  if(predicate.apply(dataObj))
                      return true;

            }
        } catch (Exception e) {
            ErrorController.showError(e);

        }


        return false;
    }

    /**
     * Returns null for a null list, no match, or a thrown exception, so a null result cannot tell
     * these cases apart.
     */
    public static <T> T isItemExistReturnObj( List<T> dataList, Predicate<T> predicate) {
        try {

            if (dataList == null) {
                dataList = new ArrayList<>();
                return null;
            }
            for (T dataObj : dataList) {
                if(predicate.apply(dataObj))
                    return dataObj;
            }
        } catch (Exception e) {
            ErrorController.showError(e);

        }
        return null;
    }

    public static <T> int getCount( List<T> dataList, Predicate<T> predicate) {
        int count = 0;
        try {

            if (dataList == null) {
                dataList = new ArrayList<>();
                return 0;
            }
            for (T dataObj : dataList) {
                if (predicate.apply(dataObj))
                    count++;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            // A partial count is thrown away: two matches followed by a throwing predicate give 0,
            // not 2.
            return 0;
        }
        return count;
    }


}

/*
 * Groups small callback interfaces as nested types, so asynchronous results, plain actions and
 * selections can be reported back without each caller defining its own interface. The
 * result-bearing interfaces pair a success method with onFailed, which carries a message. The
 * action and selection interfaces have a single method and no failure path, and
 * SingleFailureCallback has only the failure path.
 */
package mars.nomad.com.marsinterface.Callback;

import java.util.List;

public class CommonCallback {

    //---------------------------------------------------------------------------------------------
    //  !SingleObjectCallback<T>
    //---------------------------------------------------------------------------------------------
    public interface SingleObjectCallback<T>{
        void onSuccess(T t);
        void onFailed(String message);
    }


    //---------------------------------------------------------------------------------------------
    //  !DoubleObjectCallback<T, J>
    //---------------------------------------------------------------------------------------------
    public interface DoubleObjectCallback<T, J>{
        /**
         * Delivers two results of independent types together in one success call.
         */
        void onSuccess(T t, J j);
        void onFailed(String message);
    }


    //---------------------------------------------------------------------------------------------
    //  !ProgressCallback<T>
    //---------------------------------------------------------------------------------------------
    public interface ProgressCallback<T>{
        void onSuccess(T t);
        void onFailed(String message);
        /**
         * Intermediate updates use the same type as the final result, so progress and completion
         * share one value type.
         */
        void onProgress(T t);
    }

    //---------------------------------------------------------------------------------------------
    //  !ListCallback<T>
    //---------------------------------------------------------------------------------------------
    public interface ListCallback<T>{
        /**
         * Receives the whole list in one call rather than one item at a time.
         */
        void onSuccess(List<T> tList);
        void onFailed(String message);
    }


    //---------------------------------------------------------------------------------------------
    //  !SingleActionCallback
    //---------------------------------------------------------------------------------------------
    public interface SingleActionCallback{
        /**
         * Takes no argument; to pass a value along with an action, use SingleObjectActionCallback.
         */
        void onAction();
    }


    //---------------------------------------------------------------------------------------------
    //  !SingleObjectActionCallback<T>
    //---------------------------------------------------------------------------------------------
    public interface SingleObjectActionCallback<T>{
        void onAction(T t);
    }


    //---------------------------------------------------------------------------------------------
    //  !SingleSelectionCallback<T>
    //---------------------------------------------------------------------------------------------
    public interface SingleSelectionCallback<T>{
        void onSelection(T t);
    }


    //---------------------------------------------------------------------------------------------
    //  !SingleFailureCallback
    //---------------------------------------------------------------------------------------------
    public interface SingleFailureCallback{
        void onFailed(String message);
    }

}

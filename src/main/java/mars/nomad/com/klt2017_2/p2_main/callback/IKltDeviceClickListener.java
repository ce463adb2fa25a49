/*
 * Generic item listener whose six calls each pass the item of type T and its list position.
 */
package mars.nomad.com.klt2017_2.p2_main.callback;

public interface  IKltDeviceClickListener<T> {
    void onClick(T data, int position);
    void onLongClick(T data, int position);
    void onClickDetail(T data, int position);
    void onClickError(T data, int position);
    void onClickCheckInterval(T data, int position);
    void onClickRename(T data, int position);
}

package mars.nomad.com.marsinterface.View;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.Predicate;

/**
 * Base adapter over a list of items. Subclasses inflate and bind rows from data; the click
 * listener, when given, is theirs to call.
 */
public abstract class NsBaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> data;
    protected RecyclerViewClickListener<T> mClickListener;

    public NsBaseRecyclerViewAdapter(Context context, List<T> data) {
        this(context, data, null);
    }

    public NsBaseRecyclerViewAdapter(Context context, List<T> data, RecyclerViewClickListener<T> clickListener) {
        this.mContext = context;
        this.data = data;
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        try {
            data.add(item);
            notifyItemInserted(data.size() - 1);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Replaces the first item the predicate accepts with item and redraws that row.
     */
    public void update(T item, Predicate<T> predicate) {
        try {
            for (int i = 0; i < data.size(); i++) {
                if (predicate.apply(data.get(i))) {
                    data.set(i, item);
                    notifyItemChanged(i);
                    return;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

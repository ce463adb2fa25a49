package mars.nomad.com.marsinterface.Dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.R;

/**
 * List dialog over any item type: the caller's decorator fills each row, a tap closes the dialog
 * and hands the item to the callback. A tap outside the list closes it with no choice.
 */
public class CommonGenericDialog<T> extends BaseNsDialog {

    private List<T> mList;
    private AdapterCommonGenericDialog.IGenericDialogCellDecorator<T> mDecorator;
    private CommonCallback.SingleObjectActionCallback<T> mCallback;

    private View relativeLayoutClose;
    private RecyclerView recyclerViewItems;

    /**
     * The order matters: the layout and window are set first, and list, decorator and callback are
     * stored before initView hands them to the adapter.
     */
    public CommonGenericDialog(Context context, List<T> list, AdapterCommonGenericDialog.IGenericDialogCellDecorator<T> decorator, CommonCallback.SingleObjectActionCallback<T> callback) {
        super(context);
        setContentView(R.layout.dialog_common_generic);
        setWindow();
        mList = list;
        mDecorator = decorator;
        mCallback = callback;
        // If initView ran before the fields were assigned, the adapter would get a null list and
        // decorator.
        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        // Any failure while setting up the list is logged, and the dialog still shows, though the
        // list may be empty or missing.
        try {
            relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
            recyclerViewItems = findViewById(R.id.recyclerViewItems);
            recyclerViewItems.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewItems.setAdapter(new AdapterCommonGenericDialog<T>(getContext(), mList, mDecorator, new RecyclerViewClickListener<T>() {
                @Override
                public void onItemClick(T item) {
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    dismiss();
                    mCallback.onAction(item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Depends on initView having found relativeLayoutClose. If that lookup failed, the
            // null view throws here and the error is only logged.
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

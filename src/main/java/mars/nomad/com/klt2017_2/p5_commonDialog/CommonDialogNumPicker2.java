/*
 * Lets the user pick one string from a list shown in a dimmed full-screen dialog and passes the
 * picked item to a callback. The constructor stores the title, list and callback before calling
 * initView, because initView already writes the title. AdapterReport renders the list in a
 * vertical RecyclerView. Tapping an item dismisses the dialog and then calls the callback with
 * that item. The cancel button and the close area only dismiss, so in those cases the callback is
 * not called.
 */
package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Callback.RecyclerViewClickListener;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * <pre>
 * 목록에서 하나를 선택하는 다이얼로그.
 * </pre>
 */
public class CommonDialogNumPicker2 extends Dialog {
    private String mTitle;
    /**
     * Handed to AdapterReport as is; its items are the values returned on selection.
     */
    private List<String> mMenuList;

    private CommonCallback.SingleSelectionCallback<String> mCallback;

    private Button buttonClose;

    private RecyclerView recyclerViewItems;

    private RelativeLayout relativeLayoutClose;

    private TextView textViewTitle;

    public CommonDialogNumPicker2(Context context, String title, List<String> menuList,
                                  CommonCallback.SingleSelectionCallback<String> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.p0_common_list_dialog_picker);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);
        mTitle = title;
        mMenuList = menuList;
        mCallback = callback;
        initView();
        setEvent();
        setUi();
        initList();
    }

    /**
     * Only the cancel label is localized here; the title text comes from the caller.
     */
    private void setUi(){
        try{
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Binds views from the layout set in the constructor, then sets the list layout and the title.
     * Unlike setUi, this method has no try/catch around its steps.
     */
    private void initView() {
        buttonClose = findViewById(R.id.buttonClose);
        recyclerViewItems = findViewById(R.id.recyclerViewItems);
        relativeLayoutClose = findViewById(R.id.relativeLayoutClose);
        textViewTitle = findViewById(R.id.textViewTitle);

        // A RecyclerView shows no items without a layout manager; LinearLayoutManager stacks them
        // vertically.
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // Because of the string concatenation, a null title appears as the text "null".
        textViewTitle.setText(mTitle + "");
    }

    private void setEvent() {
        relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initList() {
        AdapterReport adapter = new AdapterReport(getContext(), mMenuList, new RecyclerViewClickListener<String>() {
            @Override
            public void onItemClick(String s) {
                // The dialog is closed before the caller reacts to the choice.
                dismiss();
                mCallback.onSelection(s);
            }
        });
        recyclerViewItems.setAdapter(adapter);
    }
}

/*
 * Collects a group name in a dimmed dialog and passes it to a SingleSelectionCallback when the
 * user confirms. It uses the rename-device layout but sets the rename-group description and hint
 * on it. The constructor configures the window, stores the group and callback, then binds views,
 * wires listeners, applies localized text and pre-fills the current name. This order matters
 * because each later step uses the views bound first. Cancel closes without calling the callback;
 * confirm shows a toast for a name that StringChecker rejects, and otherwise reports the name and
 * closes.
 */
package mars.nomad.com.klt2017_2.p2_main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Abstract.AbstractTextWatcher;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class DialogNameGroup extends Dialog {

    /**
     * Group whose current name pre-fills the field; null is allowed and leaves the field empty.
     */
    private KltGroupDataModel mItem;

    private Button buttonConfirm, buttonClose;
    private EditText editTextInput;
    private TextView textViewTItle, textViewDescription;

    /**
     * Called only from the confirm handler, with the typed name; cancel never reaches it.
     */
    private CommonCallback.SingleSelectionCallback<String>  mCallback;

    public DialogNameGroup(Context context, KltGroupDataModel item, CommonCallback.SingleSelectionCallback<String> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Shares its layout with DialogRenameDevice; only the texts set in setLanguage tell the
        // two apart on screen.
        setContentView(R.layout.dialog_rename_device);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setDimAmount(0.9f);
        this.mItem = item;
        this.mCallback = callback;
        initView();
        setEvent();
        setLanguage();
        setInitialValue();
    }

    private void initView() {
        try {
            buttonConfirm = findViewById(R.id.buttonConfirm);
            buttonClose = findViewById(R.id.buttonClose);
            editTextInput = findViewById(R.id.editTextInput);
            textViewDescription = findViewById(R.id.textViewDescription);
            textViewTItle = findViewById(R.id.textViewTItle);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newGroupName = editTextInput.getText().toString();
                    // The name is passed exactly as typed, with no trimming, once StringChecker
                    // accepts it.
                    if (!StringChecker.isStringNotNull(newGroupName)) {
                        ErrorController.showToast(getContext(), NsLanguageWrapper.getInstance().getStringSet().getP0315_group_name_empty());
                    } else {
                        // The callback runs before dismiss, so the caller sees the dialog still
                        // showing.
                        mCallback.onSelection(newGroupName);
                        dismiss();
                    }
                }
            });

            editTextInput.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null) {
                        int len = s.length();
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Description and hint come from the rename-group entries of the shared string set, while the
     * buttons use the common cancel and confirm labels.
     */
    private void setLanguage() {
        try {
            textViewDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_group_dialog_description());
            editTextInput.setHint(NsLanguageWrapper.getInstance().getStringSet().getP2_main_rename_group_dialog_hint());
            buttonClose.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel());
            buttonConfirm.setText(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The cursor goes after the last character, e.g. a five-letter name gives selection index 5.
     */
    private void setInitialValue() {
        try {
            if (mItem != null) {
                if (StringChecker.isStringNotNull(mItem.getGroupName())) {
                    editTextInput.setText(mItem.getGroupName());
                    editTextInput.setSelection(mItem.getGroupName().length());
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

/*
 * Shows a full-window translucent dialog, dimmed behind, that holds a NumberPicker bounded by the
 * given minimum and maximum and preset to a default value. The constructor loads the layout, finds
 * the views, wires the listeners and only then configures the picker, because each step uses
 * fields set by the one before it. Tapping confirm hands the picker's current value to the
 * supplied callback without dismissing the dialog. Only the close area dismisses it.
 */
package mars.nomad.com.klt2017_2.p5_commonDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class CommonNumberPickerDialog extends Dialog {
    private NumberPicker numberPicker;
    private Button buttonConfirm;
    private RelativeLayout relativeLayoutClose;
    private CommonCallback.SingleSelectionCallback<Integer> mCallback;

    public CommonNumberPickerDialog(Context context, int minValue, int maxValue, int defaultValue, CommonCallback.SingleSelectionCallback<Integer> mCallback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_ns_number_picker);
        // The flag turns dimming on, and setDimAmount then darkens everything behind the dialog to
        // 90 percent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);

        initView();
        setEvent();
        setNumberPicker(minValue, maxValue, defaultValue);
    }

    private void initView() {
        try {
            buttonConfirm = (Button) findViewById(R.id.buttonConfirm);
            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);
            numberPicker = (NumberPicker) findViewById(R.id.numberPicker);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }
            });
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int value = numberPicker.getValue();
                    // The callback runs on every confirm tap, so it can fire more than once while
                    // the dialog stays open.
                    mCallback.onSelection(value);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Wrapping is requested before the bounds are set. Any exception NumberPicker throws for bad
     * arguments, such as a negative bound, is caught and reported here instead of reaching the
     * constructor's caller.
     */
    private void setNumberPicker(int minValue, int maxValue, int defaultValue) {
        try {
            numberPicker.setWrapSelectorWheel(true);
            numberPicker.setMinValue(minValue);
            numberPicker.setMaxValue(maxValue);
            numberPicker.setValue(defaultValue);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}

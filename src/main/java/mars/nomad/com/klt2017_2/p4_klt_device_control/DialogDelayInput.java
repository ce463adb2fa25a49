/*
 * Shows a dimmed dialog for editing Constants.BLE_CMD_DELAY, the global pause in milliseconds that
 * ActivityKltDeviceControl.sendCommand sleeps between BLE steps. The field opens with the current
 * value; apply writes the parsed number back to the global, confirms with a toast and closes.
 */
package mars.nomad.com.klt2017_2.p4_klt_device_control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class DialogDelayInput extends Dialog {

    private Button buttonApply = null;
    private Button buttonCancel = null;
    private EditText editTextDelay = null;

    public DialogDelayInput(Context context) {

        // The translucent no-title theme, together with FLAG_DIM_BEHIND at 0.9, darkens most of
        // the screen behind the dialog.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        setContentView(R.layout.dialog_delay_input);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.9f);

        // The order matters: views exist only after setContentView, and setUI writes into
        // editTextDelay, which initView binds.
        initView();
        setEvent();
        setUI();

    }

    private void initView() {
        try {
            buttonApply = (Button) findViewById(R.id.buttonApply);
            buttonCancel = (Button) findViewById(R.id.buttonCancel);
            editTextDelay = (EditText) findViewById(R.id.editTextDelay);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setEvent() {
        try {
            buttonApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts at 0, so empty or non-numeric text logs the parse error and stores 0,
                    // which turns the pauses off. For example, "250" stores 250 ms. Negative
                    // numbers are stored too and also skip the sleep.
                    int delay = 0;
                    try {
                        delay = Integer.parseInt(editTextDelay.getText().toString());
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                    // Written to a global, so the new value applies to every later sendCommand
                    // call and is not limited to one screen.
                    Constants.BLE_CMD_DELAY = delay;

                    ErrorController.showToast(getContext(), Constants.BLE_CMD_DELAY + "ms 로 설정되었습니다.");

                    dismiss();
                }
            });

            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setUI() {
        try {
            // Fills the field with the current global value so the user edits from it.
            editTextDelay.setText(Constants.BLE_CMD_DELAY + "");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}

/*
 * Base for text watchers that only need onTextChanged: the before and after callbacks are empty
 * and left as no-ops.
 */
package mars.nomad.com.marsinterface.Abstract;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class AbstractTextWatcher implements TextWatcher {


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Writes the title, then each list element's toString(), as separate ErrorController messages, and
 * hands any exception to ErrorController.showError.
 */
package mars.nomad.com.marsinterface.Log;

import java.util.List;

public class NsLogger<T> {

    public void logList(List<T> list, String title){
        try{
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            ErrorController.showMessage(title + "");
            for(T l: list)
                ErrorController.showMessage(l.toString());
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}

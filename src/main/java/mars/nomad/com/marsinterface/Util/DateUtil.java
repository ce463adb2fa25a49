/*
 * Pads integers from 0 to 9 with a leading zero and leaves others as plain text: 7 gives "07", 12
 * gives "12", and -3 gives "-3".
 */
package mars.nomad.com.marsinterface.Util;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class DateUtil {

    public static String formattedInteger(Integer i){
        String formattedInt;
        try{
            if(i < 10 && i >= 0){
                formattedInt = "0" + i;
            }else{
                formattedInt = i + "";
            }
        }catch(Exception e){
            ErrorController.showError(e);
            formattedInt = i + "";
        }
        return formattedInt;
    }

}

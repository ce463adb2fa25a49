/*
 * Turns one attachment description into JSON and back, using Gson with a P12AttachmentContainer
 * that wraps a list. Each of the three writers builds a single-element list, either from a ready
 * P12AttachmentDataModel or from loose string fields, wraps it in the container and serializes it.
 * The reader parses such JSON and returns only the first list element. Every method catches any
 * exception, logs it through ErrorController and returns a default result instead of throwing.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AttachmentJsonHelper {

    public static String createJsonStringFromSingleObject(P12AttachmentDataModel attachmentDataModel){
        // Stays "" if anything in the try block throws, so a caller gets an empty string rather
        // than an exception.
        String result = "";
        try {
            // The container holds exactly one element, even when the argument is null, because
            // ArrayList accepts null entries.
            List<P12AttachmentDataModel> list = new ArrayList<P12AttachmentDataModel>();
            list.add(attachmentDataModel);
            P12AttachmentContainer p12AttachmentContainer = new P12AttachmentContainer(list);
            Gson gson = new Gson();
            result = gson.toJson(p12AttachmentContainer);
        }catch (Exception e){
            mars.nomad.com.marsinterface.Log.ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Builds the model through the eight-argument constructor, passing the arguments in the order
     * they are declared here.
     */
    public static String createJsonStringFromSingleParameter(
            String type, String backupType,
            String thumbPath, String originalPath,
            String thumbW, String thumbH,
            String originalW, String originalH
    ){
        String result = "";
        try {
            List<P12AttachmentDataModel> list = new ArrayList<P12AttachmentDataModel>();
            list.add(
                    new P12AttachmentDataModel(
                        type,
                        backupType,
                        thumbPath,
                        originalPath,
                            thumbW,
                        thumbH,
                            originalW,
                        originalH
                    )
            );

            P12AttachmentContainer p12AttachmentContainer = new P12AttachmentContainer(list);
            Gson gson = new Gson();
            result = gson.toJson(p12AttachmentContainer);
        }catch (Exception e){
            mars.nomad.com.marsinterface.Log.ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Same as the eight-argument variant, plus serverPath passed to the constructor as a ninth
     * argument.
     */
    public static String createJsonStringFromSingleParameter2(
            String type, String backupType,
            String thumbPath, String originalPath,
            String thumbW, String thumbH,
            String originalW, String originalH, String serverPath
    ){
        String result = "";
        try {
            List<P12AttachmentDataModel> list = new ArrayList<P12AttachmentDataModel>();
            list.add(
                    new P12AttachmentDataModel(
                            type,
                            backupType,
                            thumbPath,
                            originalPath,
                            thumbW,
                            thumbH,
                            originalW,
                            originalH,
                            serverPath
                    )
            );

            P12AttachmentContainer p12AttachmentContainer = new P12AttachmentContainer(list);
            Gson gson = new Gson();
            result = gson.toJson(p12AttachmentContainer);
        }catch (Exception e){
            mars.nomad.com.marsinterface.Log.ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Returns the first element of the parsed container; on an empty list or any failure it
     * returns a fresh P12AttachmentDataModel, never null.
     */
    public static P12AttachmentDataModel getObjectAsSingleItem(String item){
        try {
            Gson gson = new Gson();
            // Gson returns null for null input, so container.getItems() then throws
            // NullPointerException, which the catch logs before the blank model is returned.
            P12AttachmentContainer container = gson.fromJson(item, P12AttachmentContainer.class);
            if(container.getItems().size() > 0){
                return container.getItems().get(0);
            }
        } catch (Exception e) {
            mars.nomad.com.marsinterface.Log.ErrorController.showError(e);
        }
        return new P12AttachmentDataModel();
    }


}

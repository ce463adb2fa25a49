/*
 * Converts chat messages and SNS post or comment models into lists of P0MediaDataModel and
 * delivers each list through a callback instead of returning it. Every conversion method is
 * static, so none of them touches the mModel instance field. Each one either calls
 * listener.onSuccess with the built list, or logs the exception and calls onFailed with a fixed
 * message. The two methods that take a target item also report the target's position in the list,
 * found by comparing file paths.
 */
package mars.nomad.com.marsinterface.MediaMvp;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.P0Common.P0MediaDataModel;
import mars.nomad.com.marsinterface.DataModel.P12Chat.ChatMsg;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsCommentDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsContentDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class MediaPresenter {
    private MediaModel mModel;



    public MediaPresenter(){
        mModel = new MediaModel();
    }

    /**
     * Only messages whose c_type is 1 go into the list, and incoming == 0 selects convertMyChat
     * over convertOthersChat. For example, with c_types [0, 1, 1] and a target equal to the third
     * message, the list has two entries and the index is 1. When nothing matches, the index stays
     * 0.
     */
    public static void convertChatMsg(List<ChatMsg> chatMsgList
            , ChatMsg targetChatMsg
            , CommonCallback.DoubleObjectCallback<List<P0MediaDataModel>, Integer> listener){
        try{
            List<P0MediaDataModel> mList = new ArrayList<>();
            for(ChatMsg msg: chatMsgList){
                if(msg.getC_type() == 1){
                    P0MediaDataModel dataModel = new P0MediaDataModel();

                    if(msg.getIncoming() == 0)
                        dataModel.convertMyChat(msg);
                    else
                        dataModel.convertOthersChat(msg);

                    mList.add(dataModel);
                }
            }

            P0MediaDataModel targetData = new P0MediaDataModel();
            // A failure while converting the target is only logged, and the search below still
            // runs. If getFilePath() then returns null, equals throws and the outer catch reports
            // onFailed.
            try{
                if(targetChatMsg.getIncoming() == 0)
                    targetData.convertMyChat(targetChatMsg);
                else
                    targetData.convertOthersChat(targetChatMsg);
            }catch (Exception e){
                ErrorController.showError(e);
            }


            // first matching media wins
            int index = 0;
            for (P0MediaDataModel target: mList) {
                if(targetData.getFilePath().equals(target.getFilePath())) {
                    index = mList.indexOf(target);
                    break;
                }
            }

            // An exception thrown inside onSuccess is caught below, so the listener can then
            // receive onFailed as well.
            listener.onSuccess(mList, index);
        }catch (Exception e){
            ErrorController.showError(e);
            listener.onFailed("Exception occurred during operation.");
        }
    }

    /**
     * Builds a one-element list from a comment and its content, using the same success and failure
     * path as the other converters.
     */
    public static void convertSnsComment(P25SnsCommentDataModel snsCommentDM
            , P25SnsContentDataModel snsContentDM
            , CommonCallback.SingleObjectCallback<List<P0MediaDataModel>> listener){
        try{
            List<P0MediaDataModel> mList = new ArrayList<>();
            P0MediaDataModel mediaDM = new P0MediaDataModel();

            mediaDM.convert(snsCommentDM, snsContentDM);

            mList.add(mediaDM);

            listener.onSuccess(mList);

        }catch (Exception e){
            ErrorController.showError(e);
            listener.onFailed("Exception occurred during operation.");
        }

    }

    /**
     * This overload converts one content item. The overload below converts each item of a list
     * against the same post, and the two differ by parameter types and order.
     */
    public static void convertSnsMedia(P25SnsDataModel snsDM
            , P25SnsContentDataModel snsContentDM
            , CommonCallback.SingleObjectCallback<List<P0MediaDataModel>> listener){
        try{
            List<P0MediaDataModel> mediaList = new ArrayList<>();
            P0MediaDataModel mediaDM = new P0MediaDataModel();

            mediaDM.convert(snsDM, snsContentDM);

            mediaList.add(mediaDM);

            listener.onSuccess(mediaList);
        }catch (Exception e){
            ErrorController.showError(e);
            listener.onFailed("Exception occurred during operation.");
        }
    }

    public static void convertSnsMedia(List<P25SnsContentDataModel> snsContentDataModel
            , P25SnsDataModel snsDataModel
            , CommonCallback.SingleObjectCallback<List<P0MediaDataModel>> listener){
        try{
            List<P0MediaDataModel> mList = new ArrayList<>();
            // An empty content list produces an empty list in onSuccess, while a null list throws
            // and leads to onFailed.
            for(P25SnsContentDataModel contentDM: snsContentDataModel){
                P0MediaDataModel mediaDM = new P0MediaDataModel();
                mediaDM.convert(snsDataModel, contentDM);
                mList.add(mediaDM);
            }
            listener.onSuccess(mList);

        }catch(Exception e){
            ErrorController.showError(e);
            listener.onFailed("Exception occurred during operation.");
        }
    }

    public static void convertSnsMediaContents(List<P25SnsContentDataModel> snsContentDataModelList
            , P25SnsContentDataModel targetData
            , CommonCallback.DoubleObjectCallback<List<P0MediaDataModel>, Integer> listener){
        try {
            List<P0MediaDataModel> mediaList = new ArrayList<>();

            for (P25SnsContentDataModel contentData : snsContentDataModelList) {

                // Entries of type "txt" are skipped, so only media entries are counted in the
                // index. A null type throws here and fails the whole call.
                if (!contentData.getType().equals("txt")) {
                    P0MediaDataModel mediaDM = new P0MediaDataModel();
                    mediaDM.convert(contentData);
                    mediaList.add(mediaDM);
                }
            }

            P0MediaDataModel targetMedia = new P0MediaDataModel();
            targetMedia.convert(targetData);

            int mIndex = 0;
            // Unlike convertChatMsg, this loop has no break, so the last match wins: with paths
            // [a, b, a] and target a, the index is 2. A throw for one element is logged, and the
            // loop moves on.
            for (P0MediaDataModel m : mediaList) {
                try {
                    if (targetMedia.getFilePath().equals(m.getFilePath()))
                        mIndex = mediaList.indexOf(m);
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }

            listener.onSuccess(mediaList, mIndex);
        }catch (Exception e){
            ErrorController.showError(e);
            listener.onFailed("Exception occurred during operation.");
        }
    }

}

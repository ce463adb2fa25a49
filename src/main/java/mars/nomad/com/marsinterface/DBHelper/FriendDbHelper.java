/*
 * Reads and writes the local table of P11Friend rows through LitePal's DataSupport, and shapes
 * those rows into grouped lists for display. Groups come from the buddy_type column and from
 * registration time. getExpandableFriendList stacks headers for the user's own profile, recent
 * friends, buddy_type 5, favorites and buddy_type 2 or lower, or else a single search-result
 * header. updateFriendByMatching writes a matching response into the table, and the update methods
 * upsert single friends by user id. Each method catches its own exceptions, logs them and falls
 * back to an empty list, false or null.
 */
package mars.nomad.com.marsinterface.DBHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P11Friend.P11Friend;
import mars.nomad.com.marsinterface.DataModel.P11Friend.P11FriendHeader;
import mars.nomad.com.marsinterface.DataModel.P12Chat.ChatMember;
import mars.nomad.com.marsinterface.Http.Friend.ResponseModel.MatchResponseModel;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Log.NsLogger;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.Util.StringProcesser;

import org.litepal.crud.DataSupport;

public class FriendDbHelper {


    /**
     * On a query failure the error is logged and the empty list allocated first is returned.
     */
    public static List<P11Friend> getRawList() {
        List<P11Friend> list = new ArrayList<>();
        try {
            list = DataSupport.findAll(P11Friend.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return list;
    }


    // 전화번호로 친구를 검색해서 성공 실패 값을 리턴함.
    public static boolean findFriendByPhone(String phone) {
        // A null phone returns false without querying; otherwise true means at least one row has
        // exactly that phone_number.
        if (phone == null)
            return false;


        try {
            List<P11Friend> list = DataSupport.where("phone_number = ?", phone)
                    .find(P11Friend.class);
            if (list != null && list.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Works in two passes: first every matched friend is saved, then each company entry, replacing
     * any stored row whose user id matches ignoring case. The table is reloaded between the passes
     * so the company pass sees rows saved by the first.
     */
    public static void updateFriendByMatching(MatchResponseModel model){
        try {
            List<P11Friend> originalList = FriendDbHelper.getRawList();
            List<P11Friend> newList = model.getMatchingList();
            List<P11Friend> synchedList = model.getMatchingList();
            List<P11Friend>  companies = model.getCompanyList();


            List<P11Friend> finalList = new ArrayList<>();
            // Starts from the matching list and appends only those newList entries whose user id
            // is not already present, so newList adds no second copy of a user id already there.
            finalList.addAll(synchedList);

            for (P11Friend np : newList){

                boolean found = false;
                for (P11Friend p11 : finalList){
                    if (np.getUserId().equals(p11.getUser_id())){
                        found = true;
                        break;
                    }
                }

                if (!found){
                    finalList.add(np);
                }
            }
            List<P11Friend> currentFriends = finalList;

            new NsLogger<P11Friend>().logList(originalList, "Before update");

            // 기존 목록을 훑지만 결과와 상관없이 전부 저장함.
            for (P11Friend newFriend : currentFriends){

                for (P11Friend oldFriend : originalList){

                    if (oldFriend.getUserId().equals(newFriend)){
                        break;
                    }
                }
                newFriend.save();

            }


            originalList = getRawList();

            // 기관/사업체 친구가 이미 있으면 지우고 새로 저장함.

            for (P11Friend newFriend : companies) {
                P11Friend found = null;
                for (P11Friend oldFriend : originalList) {
                    try {
                        // An exception here, such as from a null user id, is logged and the scan
                        // moves on to the next stored row instead of aborting the update.
                        if (newFriend.getUser_id().equalsIgnoreCase(oldFriend.getUser_id())){
                            found = oldFriend;
                            break;
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                if (found != null){
                    // Rows with that user id are deleted first so the saved company entry replaces
                    // them.
                    DataSupport.deleteAll(P11Friend.class, "user_id = ?", found.getUserId());
                    newFriend.save();
                }else {
                    newFriend.save();
                }
            }


            currentFriends = getRawList();
            new NsLogger<P11Friend>().logList(currentFriends, "AFTER update");
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Builds an unsaved P11Friend from MyInfo values to head the list. A gender that fails to
     * parse as an integer is skipped silently and left at the model's default.
     */
    private static P11Friend getMySelf(Context context){
        P11Friend myself = new P11Friend();
        myself.setUserId(MyInfo.getUser_id(context));
        myself.setUser_name(MyInfo.getUserName(context));
        try{
            myself.setGender(Integer.parseInt(MyInfo.getUserGender(context)));
        }catch(Exception e){
        }
        myself.setStatus_msg(MyInfo.getUserComment(context));
        myself.setPhone_number(MyInfo.getUserPhone(context));
        myself.setBirthday(MyInfo.getUserBirthDay(context));
        myself.setFavorite(false);
        return myself;
    }

    /**
     * Groups with no rows get no header, and on failure the headers added so far are returned.
     * Without a search key "내 프로필" is always first, and the order of the adds below fixes the
     * order of the headers.
     */
    public static List<P11FriendHeader> getExpandableFriendList(Context context, String searchKey){

        List<P11FriendHeader> list = new ArrayList<>();

        try {


            if (!StringChecker.isStringNotNull(searchKey)){
/**
 *  친구 리스트를 <확장 리스트> 에 표기하기 위해
 *  친구 목록을 불러오고 P11FriendHeader 객체 리스트로 만듬.
 * **/
                // 본인
                List<P11Friend> myself = new ArrayList<>();
                myself.add(getMySelf(context));
                list.add(new P11FriendHeader("내 프로필", myself));

                List<P11Friend> newFriends = new ArrayList<>();
                // 새로 등록된 친구 (30분 이내 등록된)
                newFriends = getNewFriends();
                if (newFriends!= null && newFriends.size() > 0) {
                    list.add(new P11FriendHeader("새 친구", newFriends));
                }

                List<P11Friend> companies = new ArrayList<>();
                // 기업 회원들만 선별해 냄.
                companies = getCompanyFriends();
                if (companies!= null && companies.size() > 0) {
                    list.add(new P11FriendHeader("기관/사업체", companies));
                }

                // 즐겨찾기 목록 가져옴.
                List<P11Friend> favorites = new ArrayList<>();
                favorites = getFavorites();
                if (favorites!= null && favorites.size() > 0) {
                    list.add(new P11FriendHeader("즐겨찾기", favorites));
                }

                // 그 밖에 친구들
                List<P11Friend> availableList = new ArrayList<>();
                availableList = getAvailableFriendList();
                if (availableList != null) {
                    if (availableList.size() > 0) {
                        list.add(new P11FriendHeader("내 친구", availableList));
                    }
                }

            }else{
/**  - 검색한 결과 리스트들 **/
                List<P11Friend> searched = new ArrayList<>();
                searched =  getSearchedResults(searchKey);
                if (searched!= null && searched.size() > 0) {
                    list.add(new P11FriendHeader("검색 결과", searched));
                }
            }


        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return list;

    }

    /**
     * Selects the same rows that isCompanyFriend accepts one at a time.
     */
    private static List<P11Friend> getCompanyFriends() {
        List<P11Friend> list = new ArrayList<>();

        try {
            list = DataSupport.where("buddy_type = 5").find(P11Friend.class);

        } catch (Exception e){
            ErrorController.showError(e);
        }

        return list;
    }

    /**
     * Scans all rows in memory: a friend matches when the name equals key ignoring case, or when
     * StringProcesser.matchString accepts the name and key. A null key throws on the first row,
     * which yields an empty list after logging.
     */
    public static List<P11Friend> getSearchedResults(String key){
        List<P11Friend> list = new ArrayList<>();

        try {
//             전체 친구 목록을 가져와서 하나하나 매칭시킨다.
//            이름으로 검색하고 List에 추가
            for (P11Friend p11 : getRawList()) {

                if (key.equalsIgnoreCase(p11.getUser_name())) {
                    list.add(p11);
                }else if (StringProcesser.matchString(p11.getUser_name(), key)){
                    ErrorController.showMessage("Hit by chosung ");
                    list.add(p11);
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }


        return list;
    }


    public static List<P11Friend> getAvailableFriendList() {
        List<P11Friend> list = new ArrayList<>();
        //친구 목록을 가져옴. (buddy_type 2 이하)

        try {

            // buddy_type 2 rows, which updateFriendFavorite creates, satisfy both this query and
            // getFavorites. Such a friend therefore appears under both the favorites header and "내
            // 친구".
            list = DataSupport.where("buddy_type <= ?", "2").find(P11Friend.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return list;
    }


    public static List<P11Friend> getFavorites() {
        List<P11Friend> list = new ArrayList<>();
        try {
            // Matches rows whose isFavorite column holds the text 'true' or whose buddy_type is 2.
            list = DataSupport.where("isFavorite = 'true' OR buddy_type = ?", "2").find(P11Friend.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return list;
    }



    private static List<P11Friend> getNewFriends() {
        List<P11Friend> list = new ArrayList<>();

        try {
            List<P11Friend> raws = new ArrayList<>();
            raws = getRawList();

            Date curDate = new Date();

            // 전체 친구 목록을 가져와서 등록 날짜와 현재 시간을 체크해서 30분 이상 지나지 않은 새 친구만 골라냄.
            for (P11Friend p11 : raws) {

                Date regDate = new Date(p11.getRegDate());
                // 1800000 ms is 30 minutes. A row registered 10 minutes ago gives 600000 and
                // passes; one registered 40 minutes ago gives 2400000 and is skipped. A
                // registration time later than now gives a negative gap and also passes.
                if (curDate.getTime() - regDate.getTime() < 1800000) {       // 30분 이내

                    // 그리고 새로운 친구 플래그라면...
                    if (p11.isNewFriend() && !(isCompanyFriend(p11))) {
                        list.add(p11);
                    }
                }
            }


        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return list;
    }

    /**
     *  기관/사업체(buddy_type 5) 친구인지 확인함.
     * **/
    public static boolean isCompanyFriend(P11Friend p11){

        try {
            // A null p11 throws here, is logged, and is treated as not a company.
            if (p11.getB_buddy_type() == 5) return true;
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return false;
    }

    /**
     * Scans all rows for an exact user id and returns the first match, or null otherwise,
     * including for a null user_id.
     */
    public static P11Friend getFriendById(String user_id){
        try {
            List<P11Friend> friends = getRawList();
            for (P11Friend p11 : friends){
                if (user_id.equals(p11.getUserId()))
                    return p11;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }


    /**
     * Favorite status is kept in buddy_type rather than in the favorite flag: any nonzero
     * isFavorite sets buddy_type 2 and zero sets 0. An unknown user id changes nothing.
     */
    public static void updateFriendFavorite(String user_id, int isFavorite){
        try {
            P11Friend friend = getFriendById(user_id);
            if (friend != null) {
                if (isFavorite == 0) {

                    friend.setB_buddy_type(0);
                } else {
                    friend.setB_buddy_type(2);
                }
                friend.save();
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Upserts by user_id: the first stored match takes the new values through updateData and is
     * saved; otherwise us is inserted as a new row.
     */
    public static void updateFriend(P11Friend us){
        try {
            List<P11Friend> matches = DataSupport.where("user_id = ?", us.getUserId()).find(P11Friend.class);


            if (matches!= null && matches.size() > 0) {
                matches.get(0).updateData(us);
                matches.get(0).save();

            }else {
                us.save();
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * @param memberList  : 채팅방 멤버 리스트
     * @param myId        : 본인 user_id
     * @param room_idx    : 채팅방 인덱스
     * @return 2명일 때는 내가 아닌 친구를, 2명보다 많으면 "$_" + room_idx 로 저장된 친구를 리턴
     */
    public static P11Friend getFriendExcludingMe(List<ChatMember> memberList, String myId, long room_idx) {

        P11Friend chatFriend = null;
        try {
            // Only a member count of exactly 2, or more than 2, yields a friend; empty or
            // single-member lists and a null list return null.
            if (memberList.size() == 2) {
                ChatMember possible = null;
                for (ChatMember cm : memberList) {
                    // If both members carry myId, possible stays null, the lookup below throws,
                    // and the method returns null after logging.
                    if (cm.getUser_id().equals(myId)) continue;
                    possible = cm;
                    break;
                }
                chatFriend = FriendDbHelper.getFriendById(possible.getUser_id());
            } else if (memberList.size() > 2) {
                // Group rooms are looked up as friends keyed by "$_" plus the room index, so room
                // 42 is looked up as "$_42".
                chatFriend = FriendDbHelper.getFriendById("$_" + room_idx);
                if (chatFriend == null) {

                    return null;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return chatFriend;
    }


    /**
     * 친구목록에서 search
     *
     **/

    public static List<P11Friend> search(String key){

        try {
            // Each argument is wrapped in % so the key matches anywhere in user_name, phone_number
            // or grade; a failed query yields an empty list.
            return DataSupport.where("user_name LIKE ? OR phone_number LIKE ? OR grade LIKE ? "
                    , "%" + key + "%", "%" + key + "%", "%" + key + "%").find(P11Friend.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return new ArrayList<>();
    }

    public static List<P11Friend> getHiddenFriends() {
        List<P11Friend> list = new ArrayList<>();

        try {
            list = DataSupport.where("buddy_type = ?", "4").find(P11Friend.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return list;
    }

    public static List<P11Friend> getBlockedFriends() {
        List<P11Friend> list = new ArrayList<>();

        try {
            list = DataSupport.where("buddy_type = ?", "3").find(P11Friend.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return list;

    }
}

/*
 * Checks that one matching response from the server fills the grouped friend list, the hidden
 * list, phone lookup and search. A parsed MatchResponseModel goes to
 * FriendDbHelper.updateFriendByMatching, and then each view is read back and compared as a string
 * of names. The own name is set through MyInfo first, because the profile group in the expected
 * output shows it.
 */
package mars.nomad.com.marsinterface.DBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P11Friend.P11Friend;
import mars.nomad.com.marsinterface.DataModel.P11Friend.P11FriendHeader;
import mars.nomad.com.marsinterface.Http.Friend.ResponseModel.MatchResponseModel;
import mars.nomad.com.marsinterface.Info.MyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendDbHelperTest {

    /**
     * Maps friends to their user names in list order, so each expectation can compare one plain
     * string.
     */
    private static List<String> names(List<P11Friend> list) {
        List<String> result = new ArrayList<>();
        for (P11Friend friend : list) {
            result.add(friend.getUser_name());
        }
        return result;
    }

    @Test
    public void matchedFriendsFillTheFriendListAndTheSearch() {
        MyInfo.setUserName(RuntimeEnvironment.getApplication(), "Me");
        // The matching list holds buddy types 1, 2 and 4, and the company list holds one entry. As
        // the expectations show, Lee (type 2) appears in two groups, Park (type 4) only in the
        // hidden list, and the company entry gets its own group right after the profile.
        FriendDbHelper.updateFriendByMatching(new Gson().fromJson("{\"matchingList\":["
                + "{\"user_id\":\"u1\",\"user_name\":\"Kim\",\"buddy_type\":1,\"phone_number\":\"01011112222\"},"
                + "{\"user_id\":\"u2\",\"user_name\":\"Lee\",\"buddy_type\":2,\"phone_number\":\"01033334444\",\"grade\":\"Gold\"},"
                + "{\"user_id\":\"u3\",\"user_name\":\"Park\",\"buddy_type\":4}],\"manualList\":[],"
                + "\"companyList\":[{\"user_id\":\"c1\",\"user_name\":\"Plant\",\"buddy_type\":5}]}", MatchResponseModel.class));

        List<String> headers = new ArrayList<>();
        // The groups come back in a fixed order. Each header is turned into its name followed by
        // its bracketed names, e.g. the profile group becomes its header name plus "[Me]".
        for (P11FriendHeader header : FriendDbHelper.getExpandableFriendList(RuntimeEnvironment.getApplication(), null)) {
            headers.add(header.getHeaderName() + names(header.getFriendList()));
        }
        assertEquals("[내 프로필[Me], 기관/사업체[Plant], 즐겨찾기[Lee], 내 친구[Kim, Lee]]", headers.toString());
        assertEquals("[Park]", names(FriendDbHelper.getHiddenFriends()).toString());
        assertTrue(FriendDbHelper.findFriendByPhone("01033334444"));
        // Search matches the phone prefix "0101". Only Kim's number 01011112222 starts with it,
        // while Lee's 01033334444 does not.
        assertEquals("[Kim]", names(FriendDbHelper.search("0101")).toString());
        // "gold" finds Lee, whose grade is "Gold", so the grade match ignores case.
        assertEquals("[Lee]", names(FriendDbHelper.search("gold")).toString());
    }
}

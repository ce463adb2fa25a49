/*
 * Keeps the signed-in user's profile, login state and app settings as named properties that are
 * read and written through SharedObject. Many of them also have a static field as a cache. A
 * cached getter fills its field from the stored property on first call, falling back to a fixed
 * default, and keeps returning that field until the matching setter writes a new property and sets
 * the field back to null. Other settings skip the field and read the property on every call. The
 * last update time is kept as a KltLastUpdateTime row through CommonDbManager, and clear resets
 * login data and many settings to their defaults.
 */
package mars.nomad.com.marsinterface.Info;

import android.content.Context;

import java.util.List;

import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.Crypto.NsHash;
import mars.nomad.com.marsinterface.DataModel.Klt.KltLastUpdateTime;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * All members are static, so every caller in the process shares one copy of each cached field. The
 * Context argument is mostly just handed on to SharedObject.
 */
public class MyInfo {

    /**
     * Null means the value has not been read since start or since its last set. The boxed Integer
     * and Boolean types are what let null carry that meaning, so switching these to primitives
     * would break the reload after a set.
     */
    private static Integer firstLoginMatchingFlag;
    private static Boolean loginComplete;
    /**
     * These follow the same rule as the fields above: null until the getter fills them, and set
     * back to null by their setter.
     */
    private static String first_name, last_name, access_token, socialPw;

    /**
     * Returns 1 when no value was ever stored under this key.
     */
    public static int getFirstLoginMatchingFlag(Context context) {
        if (MyInfo.firstLoginMatchingFlag == null)
            MyInfo.firstLoginMatchingFlag = SharedObject.getProperty_int(context, "firstLoginMatchingFlag", 1);
        return MyInfo.firstLoginMatchingFlag;
    }

    /**
     * Writes the property first and then drops the cache, so the next getFirstLoginMatchingFlag
     * rereads it. For example, after setting 0 the next get returns 0, not a cached 1 from an
     * earlier read.
     */
    public static void setFirstLoginFlagForMatching(Context context, int firstLoginMatchingFlag) {
        SharedObject.setProperty_int(context, "firstLoginMatchingFlag", firstLoginMatchingFlag);
        MyInfo.firstLoginMatchingFlag = null;
    }

    /**
     * Defaults to false when nothing is stored, the same value clear writes.
     */
    public static boolean getLoginComplete(Context context) {
        if (MyInfo.loginComplete == null) {
            MyInfo.loginComplete = SharedObject.getProperty_boolean(context, "loginComplete", false);
        }
        return MyInfo.loginComplete;
    }

    public static void setLoginComplete(Context context, boolean isLoginComplete) {
        SharedObject.setProperty_boolean(context, "loginComplete", isLoginComplete);
        MyInfo.loginComplete = null;
    }

    /**
     * Unlike the other string caches, userPw holds the value after the step in getUserPw, not the
     * text that was stored.
     */
    private static String userId, userPw;
    private static String pushKey;
    /**
     * The property keys in these getters and setters are string literals. Changing a literal would
     * leave values already stored under the old key unread.
     */
    private static String userName, userPhone, userComment, userEmail, userBirthDay;
    private static String UserSido, UserGugun, UserDong, UserJob, userGender;
    /**
     * pushEnabled, soundEnabled, vibrateEnabled and justLogin read as true when nothing is stored.
     * autoLoginEnabled and tutorialFinished read as false.
     */
    private static Boolean autoLoginEnabled, pushEnabled, soundEnabled, vibrateEnabled, tutorialFinished, justLogin;
    private static Integer unreadCount;

    /**
     * Returns the empty string when no id is stored, which is also what clear writes.
     */
    public static String getUser_id(Context context) {
        if (MyInfo.userId == null) {
            MyInfo.userId = SharedObject.getProperty_string(context, "userId", "");
        }
        return MyInfo.userId;
    }

    public static void setUserId(Context context, String userId) {
        SharedObject.setProperty_string(context, "userId", userId);
        MyInfo.userId = null;
    }

    /**
     * On first read this takes the stored text and, unless getisSocial is true, replaces it with
     * NsHash.sha256 of that text before caching it. For a social login the stored text is cached
     * as is. Because the social flag is checked only while the cache is empty, a later change
     * through setisSocial has no effect on the cached value until setUser_pw nulls it.
     */
    public static String getUserPw(Context context) {
        if (MyInfo.userPw == null) {
            MyInfo.userPw = SharedObject.getProperty_string(context, "userPw", "");
            if (!getisSocial(context)) {
                userPw = NsHash.sha256(MyInfo.userPw);
            }
        }
        return MyInfo.userPw;
    }

    /**
     * Stores the text exactly as given. The NsHash step happens on the next read in getUserPw, not
     * here, so storing the same text twice yields the same result.
     */
    public static void setUser_pw(Context context, String userPw) {
        SharedObject.setProperty_string(context, "userPw", userPw);
        MyInfo.userPw = null;
    }

    /**
     * Empty string when no push key is stored. clear does not reset this property.
     */
    public static String getPushKey(Context context) {
        if (MyInfo.pushKey == null) {
            MyInfo.pushKey = SharedObject.getProperty_string(context, "pushKey", "");
        }
        return MyInfo.pushKey;
    }

    public static void setPushKey(Context context, String pushKey) {
        SharedObject.setProperty_string(context, "pushKey", pushKey);
        MyInfo.pushKey = null;
    }


    /**
     * clear writes the empty string here, the same as the default when nothing is stored.
     */
    public static String getUserName(Context context) {
        if (MyInfo.userName == null) {
            MyInfo.userName = SharedObject.getProperty_string(context, "userName", "");
        }
        return MyInfo.userName;
    }

    public static void setUserName(Context context, String userName) {
        SharedObject.setProperty_string(context, "userName", userName);
        MyInfo.userName = null;
    }

    /**
     * First and last name use the same cache pattern with an empty default. clear leaves both
     * untouched.
     */
    public static String getFirstName(Context context) {
        if (MyInfo.first_name == null) {
            MyInfo.first_name = SharedObject.getProperty_string(context, "first_name", "");
        }
        return MyInfo.first_name;
    }

    public static void setUserFirstName(Context context, String first_name) {
        SharedObject.setProperty_string(context, "first_name", first_name);
        MyInfo.first_name = null;
    }

    public static String getLastName(Context context) {
        if (MyInfo.last_name == null) {
            MyInfo.last_name = SharedObject.getProperty_string(context, "last_name", "");
        }
        return MyInfo.last_name;
    }

    public static void setUserLastName(Context context, String last_name) {
        SharedObject.setProperty_string(context, "last_name", last_name);
        MyInfo.last_name = null;
    }


    /**
     * Empty string when no token is stored. clear does not reset the token, so it survives a clear
     * until setAccess_token writes over it.
     */
    public static String getAccess_token(Context context) {
        if (MyInfo.access_token == null) {
            MyInfo.access_token = SharedObject.getProperty_string(context, "access_token", "");
        }
        return MyInfo.access_token;
    }

    public static void setAccess_token(Context context, String access_token) {
        SharedObject.setProperty_string(context, "access_token", access_token);
        MyInfo.access_token = null;
    }


    public static String getUserGender(Context context) {
        if (MyInfo.userGender == null) {
            MyInfo.userGender = SharedObject.getProperty_string(context, "userGender", "");
        }
        return MyInfo.userGender;
    }

    public static void setUserGender(Context context, String userGender) {
        SharedObject.setProperty_string(context, "userGender", userGender);
        MyInfo.userGender = null;
    }


    /**
     * The key keeps the field's capital first letter, for example "UserSido". The same holds for
     * UserGugun, UserDong and UserJob, so a key written in lower case would not find the stored
     * values.
     */
    public static String getUserSido(Context context) {
        if (MyInfo.UserSido == null) {
            MyInfo.UserSido = SharedObject.getProperty_string(context, "UserSido", "");
        }
        return MyInfo.UserSido;
    }

    public static void setUserSido(Context context, String UserSido) {
        SharedObject.setProperty_string(context, "UserSido", UserSido);
        MyInfo.UserSido = null;
    }

    public static String getUserGugun(Context context) {
        if (MyInfo.UserGugun == null) {
            MyInfo.UserGugun = SharedObject.getProperty_string(context, "UserGugun", "");
        }
        return MyInfo.UserGugun;
    }

    public static void setUserGugun(Context context, String UserGugun) {
        SharedObject.setProperty_string(context, "UserGugun", UserGugun);
        MyInfo.UserGugun = null;
    }

    public static String getUserDong(Context context) {
        if (MyInfo.UserDong == null) {
            MyInfo.UserDong = SharedObject.getProperty_string(context, "UserDong", "");
        }
        return MyInfo.UserDong;
    }

    public static void setUserDong(Context context, String UserDong) {
        SharedObject.setProperty_string(context, "UserDong", UserDong);
        MyInfo.UserDong = null;
    }

    public static String getUserJob(Context context) {
        if (MyInfo.UserJob == null) {
            MyInfo.UserJob = SharedObject.getProperty_string(context, "UserJob", "");
        }
        return MyInfo.UserJob;
    }

    public static void setUserJob(Context context, String UserJob) {
        SharedObject.setProperty_string(context, "UserJob", UserJob);
        MyInfo.UserJob = null;
    }

    public static String getUserPhone(Context context) {
        if (MyInfo.userPhone == null) {
            MyInfo.userPhone = SharedObject.getProperty_string(context, "userPhone", "");
        }
        return MyInfo.userPhone;
    }

    public static void setUserPhone(Context context, String userPhone) {
        SharedObject.setProperty_string(context, "userPhone", userPhone);
        MyInfo.userPhone = null;
    }

    public static String getUserComment(Context context) {
        if (MyInfo.userComment == null) {
            MyInfo.userComment = SharedObject.getProperty_string(context, "userComment", "");
        }
        return MyInfo.userComment;
    }

    public static void setUserComment(Context context, String userComment) {
        SharedObject.setProperty_string(context, "userComment", userComment);
        MyInfo.userComment = null;
    }

    /**
     * Starts as the empty string and is overwritten by every getUserCountry and non-null
     * setUserCountry call. It therefore only mirrors the last read or write and does not work as a
     * cache.
     */
    private static String countryCode = "";

    public static String getUserEmail(Context context) {
        if (MyInfo.userEmail == null) {
            MyInfo.userEmail = SharedObject.getProperty_string(context, "userEmail", "");
        }
        return MyInfo.userEmail;
    }

    public static void setUserEmail(Context context, String userEmail) {
        SharedObject.setProperty_string(context, "userEmail", userEmail);
        MyInfo.userEmail = null;
    }

    public static String getUserBirthDay(Context context) {
        if (MyInfo.userBirthDay == null) {
            MyInfo.userBirthDay = SharedObject.getProperty_string(context, "userBirthDay", "");
        }
        return MyInfo.userBirthDay;
    }

    public static void setUserBirthDay(Context context, String userBirthDay) {
        SharedObject.setProperty_string(context, "userBirthDay", userBirthDay);
        MyInfo.userBirthDay = null;
    }


    /**
     * Defaults to false. clear writes false as its final step.
     */
    public static boolean isAutoLoginEnabled(Context context) {
        if (MyInfo.autoLoginEnabled == null) {
            MyInfo.autoLoginEnabled = SharedObject.getProperty_boolean(context, "autoLoginEnabled", false);
        }
        return MyInfo.autoLoginEnabled;
    }

    public static void setAutoLoginEnabled(Context context, boolean autoLoginEnabled) {
        SharedObject.setProperty_boolean(context, "autoLoginEnabled", autoLoginEnabled);
        MyInfo.autoLoginEnabled = null;
    }

    /**
     * Defaults to true, so push counts as on until the user turns it off. clear also restores
     * true.
     */
    public static boolean isPushEnabled(Context context) {
        if (MyInfo.pushEnabled == null) {
            MyInfo.pushEnabled = SharedObject.getProperty_boolean(context, "pushEnabled", true);
        }
        return MyInfo.pushEnabled;
    }

    public static void setPushEnabled(Context context, boolean pushEnabled) {
        SharedObject.setProperty_boolean(context, "pushEnabled", pushEnabled);
        MyInfo.pushEnabled = null;
    }

    public static boolean isSoundEnabled(Context context) {
        if (MyInfo.soundEnabled == null) {
            MyInfo.soundEnabled = SharedObject.getProperty_boolean(context, "soundEnabled", true);
        }
        return MyInfo.soundEnabled;
    }

    public static void setSoundEnabled(Context context, boolean soundEnabled) {
        SharedObject.setProperty_boolean(context, "soundEnabled", soundEnabled);
        MyInfo.soundEnabled = null;
    }

    public static boolean isVibrateEnabled(Context context) {
        if (MyInfo.vibrateEnabled == null) {
            MyInfo.vibrateEnabled = SharedObject.getProperty_boolean(context, "vibrateEnabled", true);
        }
        return MyInfo.vibrateEnabled;
    }

    public static void setVibrateEnabled(Context context, boolean vibrateEnabled) {
        SharedObject.setProperty_boolean(context, "vibrateEnabled", vibrateEnabled);
        MyInfo.vibrateEnabled = null;
    }

    public static boolean isTutorialFinished(Context context) {
        if (MyInfo.tutorialFinished == null) {
            MyInfo.tutorialFinished = SharedObject.getProperty_boolean(context, "tutorialFinished", false);
        }
        return MyInfo.tutorialFinished;
    }

    public static void setTutorialFinished(Context context, boolean tutorialFinished) {
        SharedObject.setProperty_boolean(context, "tutorialFinished", tutorialFinished);
        MyInfo.tutorialFinished = null;
    }

    /**
     * Defaults to true, so before any setJustLogin call this reads as true even on a fresh
     * install.
     */
    public static boolean isJustLogin(Context context) {
        if (MyInfo.justLogin == null) {
            MyInfo.justLogin = SharedObject.getProperty_boolean(context, "justLogin", true);
        }
        return MyInfo.justLogin;
    }

    public static void setJustLogin(Context context, boolean justLogin) {
        SharedObject.setProperty_boolean(context, "justLogin", justLogin);
        MyInfo.justLogin = null;
    }

    /**
     * Zero when nothing is stored. clear also writes 0, which nulls the cache so the next read
     * returns 0.
     */
    public static int getUnreadCount(Context context) {
        if (MyInfo.unreadCount == null) {
            MyInfo.unreadCount = SharedObject.getProperty_int(context, "unreadCount", 0);
        }
        return MyInfo.unreadCount;
    }

    public static void setUnreadCount(Context context, int unreadCount) {
        SharedObject.setProperty_int(context, "unreadCount", unreadCount);
        MyInfo.unreadCount = null;
    }

    /**
     * Writes under a key built from the user id; for example, id "abc" gives "unreadCount_abc".
     * getUnreadCount reads a different key, and no cache field is touched here.
     */
    public static void setUserUnreadCount(Context context, String userId, int unreadCount) {
        SharedObject.setProperty_int(context, "unreadCount_" + userId, unreadCount);
    }


    /**
     * Loads every KltLastUpdateTime row through CommonDbManager and takes the saved time of the
     * first one. It returns 0 when the list is null or empty, or when the read throws; in that
     * case the error goes to ErrorController. The context argument is not used.
     */
    public static long getLastUpdateTime(Context context) {
        long value = 0;
        try {
            List<KltLastUpdateTime> list = CommonDbManager.getList(KltLastUpdateTime.class);
            if (list != null && list.size() > 0)
                value = list.get(0).getSavedTime();
            ErrorController.showMessage("[20200212] GET LAST UPDATE TIME : " + value);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return value;
    }

    /**
     * Builds a single KltLastUpdateTime holding the value and passes it with its class to
     * CommonDbManager.wipeAndSave. getLastUpdateTime reads back only the first row. Exceptions are
     * reported to ErrorController and not rethrown, so the caller gets no signal of a failed save.
     */
    public static void setLastUpdateTime(Context context, long value) {
        try {
            KltLastUpdateTime lastTime = new KltLastUpdateTime();
            lastTime.setSavedTime(value);
            CommonDbManager.wipeAndSave(lastTime, KltLastUpdateTime.class);
            ErrorController.showMessage("[20200212] SAVE LAST UPDATE TIME : " + value);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Resets login state, name, id, password and unread count. It also puts the chat, lock, friend
     * and alarm settings back to the same defaults their getters use when nothing is stored, such
     * as chat font 16 and join type 0. Values not set here keep what was stored, for example
     * names, access token, push key, address fields, social flag and alarm type. Each setter
     * called here that has a cache field also nulls it, so later reads see the reset values.
     */
    public static void clear(Context context) {
        MyInfo.setLoginComplete(context, false);
        MyInfo.setUserName(context, "");
        MyInfo.setUserId(context, "");
        MyInfo.setUser_pw(context, "");


        MyInfo.setUnreadCount(context, 0);


        MyInfo.setPushEnabled(context, true);
        MyInfo.setSoundEnabled(context, true);
        MyInfo.setVibrateEnabled(context, true);
        MyInfo.setChatFont(context, 16);
        MyInfo.setPasswordLock(context, false);
        MyInfo.setPasswordLockNumber(context, "");
        MyInfo.setAutoFriendAdd(context, true);
        MyInfo.setJoinType(context, 0);
        MyInfo.setAlarmPreview(context, true);
        MyInfo.setAlarmSound(context, true);
        MyInfo.setAlarmVibration(context, true);
        MyInfo.setAlarmFeedPush(context, true);
        MyInfo.setAlarmFeedReplyPush(context, true);

        MyInfo.setAutoLoginEnabled(context, false);
    }

    /**
     * From here through the alarm getters there are no cache fields. Each get reads SharedObject
     * on every call, and each set writes it directly. The default font of 16 equals what clear
     * writes.
     */
    public static int getChatFont(Context context) {
        return SharedObject.getProperty_int(context, "chatFont", 16);
    }

    public static void setChatFont(Context context, int value) {
        SharedObject.setProperty_int(context, "chatFont", value);
    }

    public static void setPasswordLock(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "passwordLock", value);
    }

    /**
     * Defaults to false, matching the value clear writes along with an empty lock number.
     */
    public static boolean getPasswordLock(Context context) {
        return SharedObject.getProperty_boolean(context, "passwordLock", false);
    }

    public static void setPasswordLockNumber(Context context, String value) {
        SharedObject.setProperty_string(context, "passwordLockNumber", value);
    }

    public static String getPasswordLockNumber(Context context) {
        return SharedObject.getProperty_string(context, "passwordLockNumber", "");
    }

    public static void setAutoFriendAdd(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "autoFriendAdd", value);
    }

    /**
     * Defaults to true when nothing is stored, the same value clear writes.
     */
    public static boolean getAutoFriendAdd(Context context) {
        return SharedObject.getProperty_boolean(context, "autoFriendAdd", true);
    }

    public static void setJoinType(Context context, int value) {
        SharedObject.setProperty_int(context, "joinType", value);
    }

    public static int getJoinType(Context context) {
        return SharedObject.getProperty_int(context, "joinType", 0);
    }

    public static void setAlarmPreview(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "alarmPreview", value);
    }

    /**
     * The four alarm flags below all default to true, the same values clear writes for them.
     */
    public static boolean getAlarmPreview(Context context) {
        return SharedObject.getProperty_boolean(context, "alarmPreview", true);
    }

    public static void setAlarmSound(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "alarmSound", value);
    }

    public static boolean getAlarmSound(Context context) {
        return SharedObject.getProperty_boolean(context, "alarmSound", true);
    }

    public static void setAlarmVibration(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "alarmVibration", value);
    }

    public static boolean getAlarmVibration(Context context) {
        return SharedObject.getProperty_boolean(context, "alarmVibration", true);
    }

    public static void setAlarmFeedPush(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "alarmFeedPush", value);
    }

    public static boolean getAlarmFeedPush(Context context) {
        return SharedObject.getProperty_boolean(context, "alarmFeedPush", true);
    }

    public static void setAlarmFeedReplyPush(Context context, boolean value) {
        SharedObject.setProperty_boolean(context, "alarmFeedReplyPush", value);
    }

    public static boolean getAlarmFeedReplyPush(Context context) {
        return SharedObject.getProperty_boolean(context, "alarmFeedReplyPush", true);
    }

    /**
     * clear does not touch this setting, so it keeps its stored value. With nothing stored it
     * reads as 1.
     */
    public static void setAlarmType(Context context, int value) {
        SharedObject.setProperty_int(context, "alarmType", value);
    }

    public static int getAlarmType(Context context) {
        return SharedObject.getProperty_int(context, "alarmType", 1);
    }


    /**
     * Uses the cached pattern again: null until getSnsUserBlind fills it, and nulled by
     * setSnsUserBlind.
     */
    private static Integer snsUserBlind;

    public static int getSnsUserBlind(Context context) {
        if (MyInfo.snsUserBlind == null) {
            MyInfo.snsUserBlind = SharedObject.getProperty_int(context, "snsUserBlind", 0);
        }
        return MyInfo.snsUserBlind;
    }

    public static void setSnsUserBlind(Context context, int value) {
        SharedObject.setProperty_int(context, "snsUserBlind", value);
        MyInfo.snsUserBlind = null;
    }


    private static String keyDateTime;

    public static String getKeyDateTime(Context context) {
        if (MyInfo.keyDateTime == null) {
            MyInfo.keyDateTime = SharedObject.getProperty_string(context, "keyDateTime", keyDateTime);
        }
        return MyInfo.keyDateTime;
    }

    /**
     * Drops the cache after writing so that getKeyDateTime reads the new value on its next call.
     */
    public static void setkeyDateTime(Context context, String value) {
        SharedObject.setProperty_string(context, "keyDateTime", value);
        MyInfo.keyDateTime = null;
    }


    /**
     * These push and network values are plain strings with their own defaults and no cache field.
     * Each read goes to SharedObject.
     */
    public static void setPushUse(Context context, String value) {
        SharedObject.setProperty_string(context, "pushUse", value);
    }

    public static String getPushUse(Context context) {
        return SharedObject.getProperty_string(context, "pushUse", "3");
    }

    public static void setPushChatRoomId(Context context, String value) {
        SharedObject.setProperty_string(context, "chatRoomId", value);
    }

    public static String getPushChatRoomId(Context context) {
        return SharedObject.getProperty_string(context, "chatRoomId", "");
    }

    public static void setNetworkState(Context context, String value) {
        SharedObject.setProperty_string(context, "networkState", value);
    }

    public static String getNetworkState(Context context) {
        return SharedObject.getProperty_string(context, "networkState", "3GWIFI");
    }


    public static String getSavedLanguage(Context context) {
        return SharedObject.getProperty_string(context, "nsLang", "");
    }

    /**
     * Any exception from the write is caught and passed to ErrorController, so the caller never
     * sees it.
     */
    public static void setSavedLanguage(Context context, String value) {
        try {
            SharedObject.setProperty_string(context, "nsLang", value);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static int getUnReceivedDeviceValue(Context context) {
        return SharedObject.getProperty_int(context, "UnReceivedDeviceValue", 5);
    }

    /**
     * As with setSavedLanguage, a failing write is only reported to ErrorController and not
     * rethrown.
     */
    public static void setUnReceivedDeviceValue(Context context, int value) {
        try {
            SharedObject.setProperty_int(context, "UnReceivedDeviceValue", value);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    public static void setArmodeCatchSuccess(Context context, Boolean value) {
        SharedObject.setProperty_boolean(context, "ArSuccess", value);
    }

    public static Boolean getArmodeCatchSuccess(Context context) {
        return SharedObject.getProperty_boolean(context, "ArSuccess", false);
    }


    /**
     * The prize sequence and advertisement type both default to 0 and are read fresh on each call.
     */
    public static void setArmodeCatchPrizeSeq(Context context, int value) {
        SharedObject.setProperty_int(context, "prizeSeq", value);
    }

    public static int getArmodeCatchPrizeSeq(Context context) {
        return SharedObject.getProperty_int(context, "prizeSeq", 0);
    }

    public static void setArmodeCatchAdvType(Context context, int value) {
        SharedObject.setProperty_int(context, "advType", value);
    }

    public static int getArmodeCatchAdvType(Context context) {
        return SharedObject.getProperty_int(context, "advType", 0);
    }


    public static void setisSocial(Context context, Boolean value) {
        SharedObject.setProperty_boolean(context, "isSocial", value);
    }

    /**
     * getUserPw reads this flag to decide whether the stored password goes through NsHash. It has
     * no cache, so every call reads the property, defaulting to false.
     */
    public static Boolean getisSocial(Context context) {
        return SharedObject.getProperty_boolean(context, "isSocial", false);
    }


    /**
     * Only mirrors the last read or write. isGyroSensor overwrites it from the stored property on
     * every call, so it never serves a stale value.
     */
    private static boolean gyroSensor;


    /**
     * For example, if false is stored and the value is true, true is written. Passing true again
     * then makes no write.
     */
    public static void setGyroSensor(Context context, boolean value) {

        // The comparison is against the stored value, read through isGyroSensor, so a change is
        // written even before isGyroSensor was first called.
        if (value != isGyroSensor(context)) {
            SharedObject.setProperty_boolean(context, "gyroSensor", value);
            gyroSensor = value;
        }


    }

    public static boolean isGyroSensor(Context context) {
        gyroSensor = SharedObject.getProperty_boolean(context, "gyroSensor", false);
        return gyroSensor;
    }


    /**
     * A null value is ignored and leaves both the stored property and the field unchanged. The
     * empty string, by contrast, is written.
     */
    public static void setUserCountry(Context context, String value) {
        if (value != null) {
            SharedObject.setProperty_string(context, "countryCode", value);
            countryCode = value;
        }
    }

    /**
     * Reads the property on every call and defaults to the empty string when none is stored.
     */
    public static String getUserCountry(Context context) {
        countryCode = SharedObject.getProperty_string(context, "countryCode", "");
        return countryCode;
    }


}

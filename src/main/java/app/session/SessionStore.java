/*
 * Persists the SDK session as key/value entries in a few named PrefsHelper stores, chosen by the
 * file-name fields: tokens, device id, per-provider login switches, region codes, cafe and
 * registration counters, and parsed init data. saveInit takes an init response and saveLogin takes
 * a login response, and each spreads its bean over many entries. The single-key getters read those
 * entries back later, one at a time. A setter and its getter must agree on both the store name and
 * the key, so the string fields and inline literals act as the storage schema. Most readers return
 * whatever PrefsHelper yields for an absent key, and only a few substitute defaults.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.springgame.sdk.SPGameAds;
import com.springgame.sdk.SPGameEvent;
import com.springgame.sdk.SPGameSdk;
import com.springgame.sdk.bean.BindListBean;
import com.springgame.sdk.bean.InitBean;
import com.springgame.sdk.bean.LoginBean;
import com.springgame.sdk.common.manager.ConfigManager;
import com.springgame.sdk.common.util.SystemUtil;

import util.FileStore;
import util.JsonUtil;
import util.KeyProvider;
import util.PrefsHelper;

import java.io.File;
import java.util.Map;

public class SessionStore {
    /**
     * These three keys are static, so they can be used without an instance. Of them, only
     * facebookBsTokenKey is read in this class, and from the facebookLgTkFile store rather than
     * tokenFile.
     */
    public static String facebookTokenKey = "facebook_token_key";
    public static String facebookUserIdKey = "facebook_userid_key";
    public static String facebookBsTokenKey = "facebook_bs_token_key";

    /**
     * Name of the main store, which holds almost all session entries. The register, cafe and
     * login-token groups live in separate stores, so clearFacebookLgTk wipes only its own store
     * and leaves these entries in place.
     */
    public String tokenFile = "token_file";
    public String accessTokenKey = "access_token_key";
    public String loginTokenKey = "login_token";
    public String userUuidKey = "useruuid_key";
    public String ipKey = "ip_key";
    public String timeZoneKey = "time_zone";
    public String userIdKey = "user_id";
    public String deviceUidKey = "device_uid";
    public String accountTypeKey = "account_type";
    public String currencyCodeKey = "currency_code";
    public String usernameKey = "username_key";
    public String emailKey = "email_key";
    public String bindListKey = "bind_list_key";
    public String accessTokenTypeKey = "access_token_type_key";
    public String initDataKey = "initdata_key";
    public String fcmTokenKey = "fcmToken_key";
    public String loginFacebookKey = "login_facebook_key";
    public String loginTouristKey = "login_tourist_key";
    public String loginTwitterKey = "login_twitter_key";
    public String loginLineKey = "login_line_key";
    public String loginKakaoKey = "login_kakao_key";
    public String loginNaverKey = "login_naver_key";
    public String loginRepeaterKey = "login_repeater_key";
    public String sdkInitAreaKey = "sdk_init_area";
    public String serverAreaKey = "server_area";
    public String stateKey = "state_key";
    public String defrayKey = "defray_key";
    public String shareLinkKey = "share_link";


    /**
     * Registration group kept in registerFile. saveInit fills the number and interval from the
     * init response's flush values, while the last time and the day value change only through
     * their own setters.
     */
    public String registerDayKey = "register_day";
    public String registerIntervalKey = "register_interval";
    public String registerFile = "register_file";
    public String registerLastTimeKey = "register_lastTime";
    public String registerNumberKey = "register_number";

    public String userLevelStatusKey = "user_level_status";


    public String windowAlertStatusKey = "window_alert_status";

    public String currencyDetailKey = "currency_detail";
    public String testDevicesKey = "test_devices_key";

    public String googleLoginKey = "google_login_key";
    public String loginGoogleKey = "login_google_key";

    public String lineIdKey = "line_id_key";

    public String facebookLgTkFile = "facebook_lg_tk_file";


    /**
     * Cafe group kept in cafeFile. Open, pop times, cafe URL and services URL are rewritten on
     * every saveInit, whereas pop_times_old and date_time change only through their setters, so
     * re-initialisation leaves them as they were.
     */
    public String cafeFile = "cafefile";
    public String openKey = "openkey";
    public String popTimesKey = "pop_times";
    public String cafeUrlKey = "cafe_url";
    public String popTimesOldKey = "pop_times_old";
    public String dateTimeKey = "date_time";
    public String servicesUrlKey = "services_url";

    public String kakaoKey = "kakao_key";

    public String naverLoginIdKey = "naver_login_id";
    public String naverLoginSecretKey = "naver_login_secret";


    /**
     * Writes every field of an init response into the stores, keeps a file copy of the uid, then
     * sets debug mode from the stored log-on flag. initBean must be non-null, and so must its uid,
     * because getUid().getBytes() dereferences it. The debug step reads "logOnKey" back through
     * the SDK's token logic, so it has to stay after that key is written.
     */
    public void saveInit(
            Context context,
            String accessToken,
            InitBean initBean) {
        PrefsHelper.getInstance().put(tokenFile, accessTokenKey, accessToken, context);
        PrefsHelper.getInstance().put(tokenFile, deviceUidKey, initBean.getUid(), context);
        // The per-provider login switches are written only when the response carries a login_way
        // block. Without it, the switches from an earlier init stay unchanged and the getLogin*
        // readers keep returning them.
        if (initBean.getLogin_way() != null) {
            PrefsHelper.getInstance().put(tokenFile, loginFacebookKey, initBean.getLogin_way().getFacebook(), context);
            PrefsHelper.getInstance().put(tokenFile, loginTouristKey, initBean.getLogin_way().getTourist(), context);
            PrefsHelper.getInstance().put(tokenFile, loginGoogleKey, initBean.getLogin_way().getGoogle(), context);
            PrefsHelper.getInstance().put(tokenFile, loginTwitterKey, initBean.getLogin_way().getTwitter(), context);
            PrefsHelper.getInstance().put(tokenFile, loginLineKey, initBean.getLogin_way().getLine(), context);
            PrefsHelper.getInstance().put(tokenFile, loginKakaoKey, initBean.getLogin_way().getKakao(), context);
            PrefsHelper.getInstance().put(tokenFile, loginNaverKey, initBean.getLogin_way().getNaver(), context);
            PrefsHelper.getInstance().put(tokenFile, loginRepeaterKey, initBean.getLogin_way().getRepeater(), context);
        }
        PrefsHelper.getInstance().put(tokenFile, googleLoginKey, initBean.getGoogle_key(), context);
        PrefsHelper.getInstance().put(tokenFile, lineIdKey, initBean.getLine_client_id(), context);
        PrefsHelper.getInstance().put(tokenFile, "logOnKey", initBean.getLog_on(), context);
        // Flush count and flush time go through the setters into registerFile, not tokenFile,
        // which is where getRegisterNumber and getRegisterInterval look.
        setRegisterNumber(context, initBean.getFlush_num());
        setRegisterInterval(context, initBean.getFlush_time());
        PrefsHelper.getInstance().put(tokenFile, stateKey, initBean.getState(), context);
        // The whole bean is also kept as JSON so that getInitData can rebuild it later.
        // saveInitBean writes this same entry.
        String json = JsonUtil.serialize(initBean);
        PrefsHelper.getInstance().put(tokenFile, initDataKey, json, context);
        PrefsHelper.getInstance().put(tokenFile, defrayKey, initBean.getDefray_key(), context);

        PrefsHelper.getInstance().put(tokenFile, userLevelStatusKey, initBean.getUser_level_status(), context);

        // kakao
        PrefsHelper.getInstance().put(tokenFile, kakaoKey, initBean.getKakao_key(), context);

        // cafe
        PrefsHelper.getInstance().put(cafeFile, openKey, initBean.getOpen(), context);
        PrefsHelper.getInstance().put(cafeFile, popTimesKey, initBean.getPop_times(), context);
        PrefsHelper.getInstance().put(cafeFile, cafeUrlKey, initBean.getCafe_url(), context);
        PrefsHelper.getInstance().put(cafeFile, servicesUrlKey, initBean.getServices_url(), context);

        // Both area entries receive the same input, but setSdkInitArea replaces "GL". For area
        // "GL", the server area stays "GL" while the init area becomes whatever
        // SystemUtil.getAreaCodeWithSim returns.
        setServerArea(context, initBean.getArea());
        setSdkInitArea(context, initBean.getArea());
        // naver login
        PrefsHelper.getInstance().put(tokenFile, naverLoginIdKey, initBean.getGame_naver_client_id(), context);
        PrefsHelper.getInstance().put(tokenFile, naverLoginSecretKey, initBean.getGame_naver_client_secret(), context);

        PrefsHelper.getInstance().put(tokenFile, windowAlertStatusKey, initBean.getWindow_alert(), context);

        // Keep a file copy of the device uid
        FileStore.write(context,initBean.getUid().getBytes(),"acmesdk/data/" + context.getPackageName(),"info_uid");

        // Debug mode follows the stored log-on flag
        ConfigManager.CONFIG_MANAGER.setDebug(TextUtils.equals(SPGameSdk.GAME_SDK.getTokenLogic().getLogOnKey(SPGameSdk.GAME_SDK.getApplication().getApplicationContext()), "1"));
    }

    /**
     * Stores a login response and then updates SDK state. It marks the SDK logged in, reports a
     * completed registration only for new users, and preloads the rewarded and interstitial ads
     * whose ids are non-empty. loginBean must be non-null, since its getters are called without a
     * check.
     */
    public void saveLogin(Context context, String loginToken, LoginBean loginBean) {
        PrefsHelper.getInstance().put(tokenFile, loginTokenKey, loginToken, context);
        PrefsHelper.getInstance().put(tokenFile, testDevicesKey, loginBean.getTest_devices(), context);
        PrefsHelper.getInstance().put(tokenFile, usernameKey, loginBean.getUsername(), context);
        PrefsHelper.getInstance().put(tokenFile, accountTypeKey, loginBean.getAccount_type(), context);
        PrefsHelper.getInstance().put(tokenFile, "init_status_key", loginBean.getInit_status(), context);
        PrefsHelper.getInstance().put(tokenFile, currencyCodeKey, loginBean.getCurrency(), context);
        // The uuid, ip, timezone, user id and the entries that follow go through the public
        // setters. This keeps their keys identical to those used when the setters are called on
        // their own.
        setUserUuid(context, loginBean.getUuid());
        setIp(context, loginBean.getIp());
        setTimeZone(context, loginBean.getTimezone());
        setUserId(context, loginBean.getUser_uid());
        setLoginCode(context, loginBean.getLogin_code());
        setAdConfig(context, loginBean.getAd_config());
        setOfficialOpen(context, loginBean.getOfficial_open());
        setOfficialWebUrl(context, loginBean.getOfficial_web_url());
        setServiceUrl(context, loginBean.getC_url());
        // "float_open" has no named field, and getFloatOpen reads the same literal, so the two
        // must change together.
        PrefsHelper.getInstance().put(tokenFile, "float_open", loginBean.getC_open(), context);
        SPGameSdk.GAME_SDK.setLogin(true);
        // The registration event fires only when getNew_user() is exactly 1; any other value,
        // including 0, sends nothing.
        if (loginBean.getNew_user() == 1) {
            SPGameEvent.SPEVENT.afCompleteRegistration("SUCCESS");
        }
        // Preload the ads configured for this login
        if (loginBean.getAd_config() != null) {
            if (!TextUtils.isEmpty(loginBean.getAd_config().getRewarded())) {
                SPGameAds.getInstance().loadRewardedAd(context, loginBean.getAd_config().getRewarded());
            }
            if (!TextUtils.isEmpty(loginBean.getAd_config().getInterstitial())) {
                SPGameAds.getInstance().loadInterstitialAd(context, loginBean.getAd_config().getInterstitial());
            }
        }
    }

    public void setLoginToken(Context context, String loginToken) {
        PrefsHelper.getInstance().put(tokenFile, loginTokenKey, loginToken, context);
    }

    /**
     * Returns the token written by saveLogin or setLoginToken. After clearLoginSession it returns
     * an empty string.
     */
    public String getLoginToken(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, loginTokenKey, context);
    }

    /**
     * The key comes from KeyProvider.getKey() on each call rather than from registerDayKey.
     * getRegisterDay finds this value only if KeyProvider returns the same key for both calls.
     */
    public void setRegisterDay(Context context, int number) {
        PrefsHelper.getInstance().put(registerFile, KeyProvider.getKey(), number, context);
    }

    public int getUserLevelStatus(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, userLevelStatusKey, context);
    }

    /**
     * Blanks the login token and currency code with empty strings instead of removing them, so
     * getLoginToken and getCurrencyCode return "" afterwards. The access token, user id and all
     * other entries are left as they were.
     */
    public void clearLoginSession(Context context) {
        PrefsHelper.getInstance().put(tokenFile, loginTokenKey, "", context);
        PrefsHelper.getInstance().put(tokenFile, currencyCodeKey, "", context);
    }

    /**
     * Prefers the stored uid. When that is null or empty, it falls back to the copy saveInit wrote
     * through FileStore, building the read path from the same "acmesdk/data/" directory, package
     * name and "info_uid" name. If the file read also returns null, the empty preference value is
     * returned unchanged.
     */
    public String getDeviceUid(Context context) {
        String result = PrefsHelper.getInstance().getString(tokenFile, deviceUidKey, context);
        if (TextUtils.isEmpty(result)) {
            // Fall back to the uid copy saved in a file
            byte[] id = FileStore.read(context,FileStore.getBaseDir() + File.separator + "acmesdk/data/" + context.getPackageName() + "/info_uid" ) ;
            if (id != null){
                // new String(byte[]) and getBytes() in saveInit both use the platform default
                // charset, so the uid comes back as it was written.
                result = new String(id) ;
            }

        }
        return result;
    }

    /**
     * Only the access token is blanked here. The login token is cleared separately by
     * clearLoginSession.
     */
    public void clearAccessToken(Context context) {
        PrefsHelper.getInstance().put(tokenFile, accessTokenKey, "", context);
    }

    public String getUserId(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, userIdKey, context);
    }

    public String getAccessToken(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, accessTokenKey, context);
    }

    public String getIp(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, ipKey, context);
    }

    /**
     * Returns 0 when PrefsHelper has no instance. getEmail and getCurrencyCode do the same with
     * "", while the other getters call the instance without this check.
     */
    public int getAccountType(Context context) {
        if (PrefsHelper.getInstance() == null) {
            return 0;
        }
        return PrefsHelper.getInstance().getInt(tokenFile, accountTypeKey, context);
    }

    public String getUsername(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, usernameKey, context);
    }

    public void setEmail(Context context, String email) {
        PrefsHelper.getInstance().put(tokenFile, emailKey, email, context);
    }

    /**
     * A null bean returns early, so the previously stored bind list stays in place rather than
     * being erased.
     */
    public void saveBindList(BindListBean bean, Context context){
        if (bean == null){
            return;
        }
        String json = JsonUtil.serialize(bean);
        PrefsHelper.getInstance().put(tokenFile, bindListKey, json, context);
    }

    /**
     * Writes the same JSON entry as the end of saveInit. A null bean leaves the stored init data
     * untouched.
     */
    public void saveInitBean(InitBean initBean, Context context) {
        if (initBean == null) {
            return;
        }
        String json = JsonUtil.serialize(initBean);
        PrefsHelper.getInstance().put(tokenFile, initDataKey, json, context);
    }


    public String getTimeZone(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, timeZoneKey, context);
    }

    public String getEmail(Context context) {
        if (PrefsHelper.getInstance() == null) {
            return "";
        }
        return PrefsHelper.getInstance().getString(tokenFile, emailKey, context);
    }

    public String getUserUuid(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, userUuidKey, context);
    }

    /**
     * Never returns null. A null context, no stored JSON, or a null deserialize result all yield a
     * new BindListBean, so callers cannot tell a missing list from a stored empty one.
     */
    public BindListBean getBindList(Context context){
        BindListBean bind = null;
        if(context == null){
            bind = null;
        }else{
            String json = PrefsHelper.getInstance().getString(tokenFile, bindListKey, context);
            if (!TextUtils.isEmpty(json)){
                bind = (BindListBean) JsonUtil.deserialize(json);
            }
        }
        return bind == null ? new BindListBean():bind;
    }

    /**
     * saveValue and saveValueForKey both write into tokenFile, but take key and value in opposite
     * orders. Passing arguments in the other method's order stores the value as the key.
     */
    public void saveValue(Context context, String key, String value){
        PrefsHelper.getInstance().put(tokenFile, key, value, context);
    }

    public void saveValueForKey(Context context, String value, String key) {
        PrefsHelper.getInstance().put(tokenFile, key, value, context);
    }

    /**
     * getValue and getStoredValue perform the same read from tokenFile.
     */
    public String getValue(Context context, String key){
        return PrefsHelper.getInstance().getString(tokenFile, key, context);
    }

    public String getStoredValue(Context context, String key){
        return PrefsHelper.getInstance().getString(tokenFile, key, context);
    }

    public int getWindowAlertStatus(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, windowAlertStatusKey, context);
    }

    /**
     * "login_code" is an inline key shared with setLoginCode, which saveLogin calls on every
     * login.
     */
    public String getLoginCode(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, "login_code", context);
    }

    public void setLoginCode(Context context, String login_code) {
        PrefsHelper.getInstance().put(tokenFile, "login_code", login_code, context);
    }


    /**
     * Only the exact, case-sensitive string "GL" is replaced by
     * SystemUtil.getAreaCodeWithSim(context). Any other value, such as "gl" or null, is stored as
     * given.
     */
    public void setSdkInitArea(Context context, String area) {
        if ("GL".equals(area)) {
            String code = SystemUtil.getAreaCodeWithSim(context);
            PrefsHelper.getInstance().put(tokenFile, sdkInitAreaKey, code, context);
        } else {
            PrefsHelper.getInstance().put(tokenFile, sdkInitAreaKey, area, context);
        }
    }

    public void setServerArea(Context context, String serverArea) {
        PrefsHelper.getInstance().put(tokenFile,serverAreaKey,serverArea,context);
    }




    public String getNaverLoginId(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, naverLoginIdKey, context);
    }

    public String getNaverLoginSecret(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile,naverLoginSecretKey,context);
    }

    public String getLineClientId(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, lineIdKey, context);
    }

    /**
     * The cafe switch is read as an int from cafeFile, where saveInit writes getOpen() from the
     * init response.
     */
    public int getOpen(Context context) {
        return PrefsHelper.getInstance().getInt(cafeFile, openKey, context);
    }

    public String getCafeUrl(Context context) {
        return PrefsHelper.getInstance().getString(cafeFile, cafeUrlKey, context);
    }

    public void setShareLink(Context context, String url) {
        PrefsHelper.getInstance().put(tokenFile, shareLinkKey, url, context);
    }

    public int getPopTimes(Context context) {
        return PrefsHelper.getInstance().getInt(cafeFile, popTimesKey, context);
    }

    public void setUserId(Context context, String userId) {
        PrefsHelper.getInstance().put(tokenFile, userIdKey, userId, context);
    }

    public void setIp(Context context, String ip) {
        PrefsHelper.getInstance().put(tokenFile, ipKey, ip, context);
    }

    public void setTimeZone(Context context, String timezone) {
        PrefsHelper.getInstance().put(tokenFile, timeZoneKey, timezone, context);
    }

    public void setUserUuid(Context context, String uuid) {
        PrefsHelper.getInstance().put(tokenFile, userUuidKey, uuid, context);
    }

    /**
     * Returns SPGameSdk.GAME_SDK.getSdkArea() when the stored server area is empty or absent.
     * getServerAreaValue returns the raw entry without this default.
     */
    public String getServerAreaOrDefault(Context context) {
        String code = PrefsHelper.getInstance().getString(tokenFile,serverAreaKey,context);
        return TextUtils.isEmpty(code) ? SPGameSdk.GAME_SDK.getSdkArea() : code;
    }

    public String getSdkInitArea(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, sdkInitAreaKey, context);
    }

    public String getServerAreaValue(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, serverAreaKey, context);
    }

    /**
     * Reads "service_url" from tokenFile, which holds the login-time URL set by setServiceUrl.
     * This is not the cafe services URL that saveInit stores under "services_url" in cafeFile and
     * getCafeServicesUrl reads.
     */
    public String getServiceUrl(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, "service_url", context);
    }

    public String getDefrayKey(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, defrayKey, context);
    }

    public String getCurrencyCode(Context context) {
        if (PrefsHelper.getInstance() == null) {
            return "";
        }
        return PrefsHelper.getInstance().getString(tokenFile, currencyCodeKey, context);
    }


    public String getShareLink(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, shareLinkKey, context);
    }

    public String getFacebookBsToken(Context context) {
        return PrefsHelper.getInstance().getString(facebookLgTkFile, facebookBsTokenKey, context);
    }

    /**
     * Returns every entry of the facebookLgTkFile store at once, including those written under
     * caller-chosen keys by putFacebookLgTk.
     */
    public Map<String, Object> getFacebookLgTkMap(Context context) {
        return PrefsHelper.getInstance().getAll(facebookLgTkFile, context);
    }

    public void putFacebookLgTk(Context context, String key, String data) {
        PrefsHelper.getInstance().put(facebookLgTkFile, key, data, context);
    }

    /**
     * Clears the whole facebookLgTkFile store and does not touch tokenFile or the other stores.
     */
    public void clearFacebookLgTk(Context context) {
        PrefsHelper.getInstance().clear(facebookLgTkFile, context);
    }

    public String getFcmToken(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, fcmTokenKey, context);
    }

    public void setFcmToken(Context context, String fcmToken) {
        PrefsHelper.getInstance().put(tokenFile, fcmTokenKey, fcmToken, context);
    }

    /**
     * The getLogin* readers return int switches from entries that saveInit writes only when the
     * init response has a login_way block.
     */
    public int getLoginFacebook(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginFacebookKey, context);
    }

    public int getLoginTourist(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginTouristKey, context);
    }

    public int getLoginTwitter(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginTwitterKey, context);
    }

    public int getLoginLine(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginLineKey, context);
    }

    public int getLoginKakao(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginKakaoKey, context);
    }

    public int getLoginNaver(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginNaverKey, context);
    }

    public int getLoginRepeater(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginRepeaterKey, context);
    }

    /**
     * Only a null context is guarded, returning 0. Otherwise the value comes from
     * "init_status_key", which saveLogin writes.
     */
    public int getInitStatus(Context context) {
        if (context == null) {
            return 0;
        }
        return PrefsHelper.getInstance().getInt(tokenFile, "init_status_key", context);
    }

    public String getGoogleLoginKey(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, googleLoginKey, context);
    }

    public int getLoginGoogle(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, loginGoogleKey, context);
    }

    public int getRegisterInterval(Context context) {
        return PrefsHelper.getInstance().getInt(registerFile, registerIntervalKey, context);
    }

    public void setRegisterInterval(Context context, int time) {
        PrefsHelper.getInstance().put(registerFile, registerIntervalKey, time, context);
    }

    /**
     * The last time is stored as a long in registerFile and is changed only by
     * setRegisterLastTime.
     */
    public long getRegisterLastTime(Context context) {
        return PrefsHelper.getInstance().getLong(registerFile, registerLastTimeKey, context);
    }

    /**
     * Reads under the key KeyProvider.getKey() returns now, the same lookup setRegisterDay uses.
     */
    public int getRegisterDay(Context context) {
        return PrefsHelper.getInstance().getInt(registerFile, KeyProvider.getKey(), context);
    }

    /**
     * Always returns a bean, as getBindList does. It returns a new InitBean when the context is
     * null, nothing is stored, or deserialization yields null.
     */
    public InitBean getInitData(Context context) {
        InitBean result = null;
        if (context == null) {
            result = null;
        } else {
            String json = PrefsHelper.getInstance().getString(tokenFile, initDataKey, context);
            if (!TextUtils.isEmpty(json)) {
                result = (InitBean) JsonUtil.deserialize(json);
            }
        }
        return result == null ? new InitBean() : result;
    }

    /**
     * pop_times_old is written only here, so saveInit's refresh of pop_times leaves it unchanged.
     */
    public void setPopTimesOld(Context context, int popTimesOld) {
        PrefsHelper.getInstance().put(cafeFile, popTimesOldKey, popTimesOld, context);
    }

    public int getPopTimesOld(Context context) {
        return PrefsHelper.getInstance().getInt(cafeFile, popTimesOldKey, context);
    }

    public void setRegisterLastTime(Context context, long time) {
        PrefsHelper.getInstance().put(registerFile, registerLastTimeKey, time, context);
    }

    public String getKakaoKey(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, kakaoKey, context);
    }

    /**
     * date_time is read with getLong, so setDateTime must keep storing a long for this read to
     * match.
     */
    public long getDateTime(Context context){
        return PrefsHelper.getInstance().getLong(cafeFile,dateTimeKey,context);
    }

    public void setDateTime(Context context, long time) {
        PrefsHelper.getInstance().put(cafeFile, dateTimeKey, time, context);
    }

    public String getCafeServicesUrl(Context context) {
        return PrefsHelper.getInstance().getString(cafeFile, servicesUrlKey, context);
    }

    public int getRegisterNumber(Context context) {
        return PrefsHelper.getInstance().getInt(registerFile, registerNumberKey, context);
    }

    public void setRegisterNumber(Context context, int number) {
        PrefsHelper.getInstance().put(registerFile, registerNumberKey, number, context);
    }

    /**
     * Reads the "logOnKey" flag stored by saveInit; debug mode is switched on only when it equals
     * "1".
     */
    public String getLogOnKey(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, "logOnKey", context);
    }

    public String getTestDevices(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, testDevicesKey, context);
    }

    /**
     * These two keys are final, unlike the earlier fields, and both live in tokenFile.
     */
    public final String notifyEmailStatusKey = "notify_email_status";
    public final String notifyEmailAllowKey = "notify_email_allow";


    /**
     * Returns a boxed Boolean, passed through as PrefsHelper.getBoolean gives it.
     */
    public Boolean getNotifyEmailStatus(Context context) {
        return PrefsHelper.getInstance().getBoolean(tokenFile, notifyEmailStatusKey, context);
    }

    public void setNotifyEmailStatus(Context context, boolean status) {
        PrefsHelper.getInstance().put(tokenFile, notifyEmailStatusKey, status, context);
    }

    public String getNotifyEmailAllow(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, notifyEmailAllowKey, context);
    }

    public void setNotifyEmailAllow(Context context, String allow) {
        PrefsHelper.getInstance().put(tokenFile, notifyEmailAllowKey, allow, context);
    }

    public final String adConfigKey = "ad_config";
    public final String emulatorLimitKey = "emulator_limit";

    /**
     * Parsed with a new Gson on each call from the JSON that setAdConfig wrote. saveLogin replaces
     * that JSON on every login.
     */
    public LoginBean.AdConfigBean getAdConfig(Context context) {
        String json = PrefsHelper.getInstance().getString(tokenFile, adConfigKey, context);
        return new Gson().fromJson(json, LoginBean.AdConfigBean.class);
    }

    /**
     * This entry is serialised with Gson rather than JsonUtil, so it should be read back through
     * getAdConfig's Gson parsing.
     */
    public void setAdConfig(Context context, LoginBean.AdConfigBean config) {
        String json = new Gson().toJson(config);
        PrefsHelper.getInstance().put(tokenFile, adConfigKey, json, context);
    }

    public boolean isEmulatorLimited(Context context) {
        return PrefsHelper.getInstance().getBoolean(tokenFile, emulatorLimitKey, context);
    }

    public void setEmulatorLimit(Context context, boolean emulatorLimit) {
        PrefsHelper.getInstance().put(tokenFile, emulatorLimitKey, emulatorLimit, context);
    }

    /**
     * official_open, official_web_url and service_url use inline keys in both their setters and
     * getters. saveLogin fills all three from each login response.
     */
    public String getOfficialOpen(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, "official_open", context);
    }

    public void setOfficialOpen(Context context, String official_open) {
        PrefsHelper.getInstance().put(tokenFile, "official_open", official_open, context);
    }

    public String getOfficialWebUrl(Context context) {
        return PrefsHelper.getInstance().getString(tokenFile, "official_web_url", context);
    }

    public void setOfficialWebUrl(Context context, String official_web_url) {
        PrefsHelper.getInstance().put(tokenFile, "official_web_url", official_web_url, context);
    }

    public void setServiceUrl(Context context, String serviceUrl) {
        PrefsHelper.getInstance().put(tokenFile, "service_url", serviceUrl, context);
    }

    /**
     * Reads the "float_open" entry that saveLogin writes from getC_open().
     */
    public int getFloatOpen(Context context) {
        return PrefsHelper.getInstance().getInt(tokenFile, "float_open", context);
    }
}

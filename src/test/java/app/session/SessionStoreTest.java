/*
 * Robolectric tests that drive the single SessionStore held by the SDK stub and check how saveInit
 * and saveLogin spread a server response over many getters and side effects. Side effects include
 * the debug flag, the login flag, registration events and ad preloads. setUp resets the stub
 * singletons, because they outlive each test, while every test expects the preferences to start
 * empty. Other tests pin down fallbacks, null handling, which preferences file holds which value,
 * and what ending a session keeps.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.springgame.sdk.SPGameAds;
import com.springgame.sdk.SPGameEvent;
import com.springgame.sdk.SPGameSdk;
import com.springgame.sdk.bean.BindListBean;
import com.springgame.sdk.bean.InitBean;
import com.springgame.sdk.bean.LoginBean;
import com.springgame.sdk.common.manager.ConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Map;

import util.KeyProvider;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    /**
     * Each login_way flag gets a distinct number from 1 to 8, so a getter wired to the wrong flag
     * fails its assertion. flush_num 3 and flush_time 7 come back later as the register number and
     * interval.
     */
    private static final String INIT = "{\"uid\":\"dev-1\",\"log_on\":\"1\",\"area\":\"JP\","
            + "\"login_way\":{\"facebook\":1,\"tourist\":2,\"google\":3,\"twitter\":4,\"line\":5,\"kakao\":6,\"naver\":7,\"repeater\":8},"
            + "\"google_key\":\"g-key\",\"line_client_id\":\"line-id\",\"kakao_key\":\"k-key\",\"game_naver_client_id\":\"n-id\","
            + "\"game_naver_client_secret\":\"n-secret\",\"flush_num\":3,\"flush_time\":7,\"state\":1,\"defray_key\":\"pay-key\","
            + "\"user_level_status\":2,\"window_alert\":1,\"open\":1,\"pop_times\":4,\"cafe_url\":\"cafe\",\"services_url\":\"cafe-services\"}";
    /**
     * new_user 1 and both ad unit ids are set, so saving this response is expected to fire one
     * registration and one preload for each ad type.
     */
    private static final String LOGIN = "{\"test_devices\":\"d1,d2\",\"username\":\"player\",\"account_type\":2,\"init_status\":1,"
            + "\"currency\":\"JPY\",\"uuid\":\"uuid-1\",\"ip\":\"ip-1\",\"timezone\":\"Asia/Tokyo\",\"user_uid\":\"u-1\",\"login_code\":\"code\","
            + "\"official_open\":\"1\",\"official_web_url\":\"web\",\"c_url\":\"service\",\"c_open\":1,\"new_user\":1,"
            + "\"ad_config\":{\"rewarded\":\"rw-1\",\"interstitial\":\"in-1\"}}";

    private final Gson gson = new Gson();
    private Application app;
    private SessionStore store;

    /**
     * The SDK enums and the ads singleton live for the whole JVM, so the login flag and the
     * recorded event and ad lists are cleared here. "KR" becomes the SDK area that the area
     * fallback tests expect.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPGameSdk.GAME_SDK.init(app, "KR");
        SPGameSdk.GAME_SDK.setLogin(false);
        SPGameEvent.SPEVENT.registrations.clear();
        SPGameAds.getInstance().rewardedRequests.clear();
        SPGameAds.getInstance().interstitialRequests.clear();
        // This is the same SessionStore object in every test, since the SDK stub creates it once.
        store = SPGameSdk.GAME_SDK.getTokenLogic();
    }

    private InitBean init(String json) {
        return gson.fromJson(json, InitBean.class);
    }

    private LoginBean login(String json) {
        return gson.fromJson(json, LoginBean.class);
    }

    @Test
    public void saveInitStoresTheInitResponse() {
        // Expects every init field to land on its own getter, with the given access token kept
        // beside them.
        store.saveInit(app, "access", init(INIT));

        assertEquals("access", store.getAccessToken(app));
        assertEquals("dev-1", store.getDeviceUid(app));
        assertEquals(1, store.getLoginFacebook(app));
        assertEquals(2, store.getLoginTourist(app));
        assertEquals(3, store.getLoginGoogle(app));
        assertEquals(4, store.getLoginTwitter(app));
        assertEquals(5, store.getLoginLine(app));
        assertEquals(6, store.getLoginKakao(app));
        assertEquals(7, store.getLoginNaver(app));
        assertEquals(8, store.getLoginRepeater(app));
        assertEquals("g-key", store.getGoogleLoginKey(app));
        assertEquals("line-id", store.getLineClientId(app));
        assertEquals("k-key", store.getKakaoKey(app));
        assertEquals("n-id", store.getNaverLoginId(app));
        assertEquals("n-secret", store.getNaverLoginSecret(app));
        // log_on "1" is expected both to be stored and to switch the ConfigManager debug flag on.
        assertEquals("1", store.getLogOnKey(app));
        assertTrue(ConfigManager.CONFIG_MANAGER.isDebug());
        assertEquals(3, store.getRegisterNumber(app));
        assertEquals(7, store.getRegisterInterval(app));
        assertEquals("dev-1", store.getInitData(app).getUid());
        assertEquals("pay-key", store.getDefrayKey(app));
        assertEquals(2, store.getUserLevelStatus(app));
        assertEquals(1, store.getWindowAlertStatus(app));
        // A plain area such as "JP" fills both the server area and the SDK init area.
        assertEquals("JP", store.getServerAreaValue(app));
        assertEquals("JP", store.getSdkInitArea(app));
    }

    @Test
    public void initWithoutLoginWayKeepsFlagsAndOtherLogOnTurnsDebugOff() {
        store.saveInit(app, "access", init(INIT));
        // This second init has no login_way, so the flags from the first must survive, for example
        // google still reads 3. The uid is replaced, and log_on "0" turns debug off.
        store.saveInit(app, "access-2", init("{\"uid\":\"dev-2\",\"log_on\":\"0\"}"));

        assertEquals(3, store.getLoginGoogle(app));
        assertEquals(8, store.getLoginRepeater(app));
        assertEquals("dev-2", store.getDeviceUid(app));
        assertFalse(ConfigManager.CONFIG_MANAGER.isDebug());
    }

    @Test
    public void initAreaGlBecomesTheSimAreaOnlyForTheSdkInitArea() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The SystemUtil stub upper-cases the SIM country, so "kr" becomes "KR".
        Shadows.shadowOf(telephony).setSimCountryIso("kr");

        store.saveInit(app, "access", init("{\"uid\":\"dev-1\",\"area\":\"GL\"}"));

        // For area "GL" only the SDK init area takes the SIM's "KR"; the server area keeps the raw
        // "GL".
        assertEquals("KR", store.getSdkInitArea(app));
        assertEquals("GL", store.getServerAreaValue(app));
        // A null SDK init area is expected to read back as "".
        store.setSdkInitArea(app, null);
        assertEquals("", store.getSdkInitArea(app));
    }

    @Test
    public void saveLoginStoresTheResponseAndStartsTheSession() {
        // saveLogin is expected to store the fields, set the SDK login flag and, because new_user
        // is 1, report a "SUCCESS" registration and preload both ad unit ids.
        store.saveLogin(app, "login", login(LOGIN));

        assertEquals("login", store.getLoginToken(app));
        assertEquals("d1,d2", store.getTestDevices(app));
        assertEquals("player", store.getUsername(app));
        assertEquals(2, store.getAccountType(app));
        assertEquals(1, store.getInitStatus(app));
        assertEquals("JPY", store.getCurrencyCode(app));
        assertEquals("uuid-1", store.getUserUuid(app));
        assertEquals("ip-1", store.getIp(app));
        assertEquals("Asia/Tokyo", store.getTimeZone(app));
        assertEquals("u-1", store.getUserId(app));
        assertEquals("code", store.getLoginCode(app));
        assertEquals("rw-1", store.getAdConfig(app).getRewarded());
        assertEquals("1", store.getOfficialOpen(app));
        assertEquals("web", store.getOfficialWebUrl(app));
        assertEquals("service", store.getServiceUrl(app));
        // c_open feeds getFloatOpen and c_url feeds getServiceUrl.
        assertEquals(1, store.getFloatOpen(app));
        assertTrue(SPGameSdk.GAME_SDK.isLogin());
        assertEquals(Collections.singletonList("SUCCESS"), SPGameEvent.SPEVENT.registrations);
        assertEquals(Collections.singletonList("rw-1"), SPGameAds.getInstance().rewardedRequests);
        assertEquals(Collections.singletonList("in-1"), SPGameAds.getInstance().interstitialRequests);
    }

    @Test
    public void returningUserFiresNoRegistrationAndEmptyUnitIdIsNotPreloaded() {
        // new_user 0 gives no registration. An empty rewarded id is skipped, while "in-1" is still
        // preloaded.
        store.saveLogin(app, "login", login("{\"new_user\":0,\"ad_config\":{\"rewarded\":\"\",\"interstitial\":\"in-1\"}}"));

        assertTrue(SPGameSdk.GAME_SDK.isLogin());
        assertTrue(SPGameEvent.SPEVENT.registrations.isEmpty());
        assertTrue(SPGameAds.getInstance().rewardedRequests.isEmpty());
        assertEquals(Collections.singletonList("in-1"), SPGameAds.getInstance().interstitialRequests);
    }

    @Test
    public void loginWithoutAdConfigLeavesNoAdConfig() {
        // An ad config stored beforehand must be replaced by null when the login has no ad_config,
        // and nothing is preloaded.
        store.setAdConfig(app, login(LOGIN).getAd_config());
        store.saveLogin(app, "login", login("{\"new_user\":1}"));

        assertNull(store.getAdConfig(app));
        assertTrue(SPGameAds.getInstance().rewardedRequests.isEmpty());
    }

    @Test
    public void endingASessionBlanksOnlyTheTokensAndCurrency() {
        store.saveInit(app, "access", init(INIT));
        store.saveLogin(app, "login", login(LOGIN));
        // Ending the session blanks only the login token and the currency; the user id, uuid,
        // username and access token stay. The access token is cleared by a separate call.
        store.clearLoginSession(app);

        assertEquals("", store.getLoginToken(app));
        assertEquals("", store.getCurrencyCode(app));
        assertEquals("u-1", store.getUserId(app));
        assertEquals("uuid-1", store.getUserUuid(app));
        assertEquals("player", store.getUsername(app));
        assertEquals("access", store.getAccessToken(app));
        store.clearAccessToken(app);
        assertEquals("", store.getAccessToken(app));
        // After clearing, a login token can be set directly again.
        store.setLoginToken(app, "login-2");
        assertEquals("login-2", store.getLoginToken(app));
    }

    @Test
    public void deviceUidFallsBackToTheFileCopy() {
        // Reads "" before any init. After init, blanking the preferences entry under deviceUidKey
        // still yields "dev-1", so saveInit is expected to keep a second copy that getDeviceUid
        // falls back to.
        assertEquals("", store.getDeviceUid(app));
        store.saveInit(app, "access", init(INIT));
        store.saveValue(app, store.deviceUidKey, "");

        assertEquals("dev-1", store.getDeviceUid(app));
    }

    @Test
    public void bindListIsKeptAndNeverNull() {
        // getBindList must return an object even when nothing is stored and even with a null
        // Context.
        assertNotNull(store.getBindList(app));
        store.saveBindList(new BindListBean(), app);
        String stored = store.getValue(app, store.bindListKey);
        // Saving null must leave the stored text unchanged rather than erase it.
        store.saveBindList(null, app);

        assertFalse(stored.isEmpty());
        assertEquals(stored, store.getValue(app, store.bindListKey));
        assertNotNull(store.getBindList(app));
        assertNotNull(store.getBindList(null));
    }

    @Test
    public void initDataIsKeptAndNeverNull() {
        // An empty store gives an InitBean whose uid is null, not a null bean. saveInitBean(null)
        // keeps the earlier data, and a null Context again gives an empty bean.
        assertNull(store.getInitData(app).getUid());
        store.saveInitBean(init(INIT), app);
        store.saveInitBean(null, app);

        InitBean data = store.getInitData(app);
        assertEquals("dev-1", data.getUid());
        assertEquals(5, data.getLogin_way().getLine());
        assertNull(store.getInitData(null).getUid());
    }

    @Test
    public void registerCountersAreKeptInTheRegisterFile() {
        // The register day is stored in registerFile under today's date from KeyProvider, so the
        // raw read below finds it only on the same calendar day.
        store.setRegisterDay(app, 2);
        store.setRegisterInterval(app, 5);
        store.setRegisterNumber(app, 9);
        // 1234567890123 is above the int limit of 2147483647, so this checks that the value is
        // kept as a long.
        store.setRegisterLastTime(app, 1234567890123L);

        assertEquals(2, store.getRegisterDay(app));
        assertEquals(2, app.getSharedPreferences(store.registerFile, Context.MODE_PRIVATE).getInt(KeyProvider.getKey(), 0));
        assertEquals(5, store.getRegisterInterval(app));
        assertEquals(9, store.getRegisterNumber(app));
        assertEquals(1234567890123L, store.getRegisterLastTime(app));
    }

    @Test
    public void cafeSettingsAreKeptInTheCafeFile() {
        store.saveInit(app, "access", init(INIT));
        // Values set between two inits must survive the second init, while pop_times is written
        // again as 4 from the response. The raw read shows it lands in cafeFile under popTimesKey.
        store.setPopTimesOld(app, 2);
        store.setDateTime(app, 1700000000000L);
        store.saveInit(app, "access", init(INIT));

        assertEquals(1, store.getOpen(app));
        assertEquals(4, store.getPopTimes(app));
        assertEquals(2, store.getPopTimesOld(app));
        assertEquals(1700000000000L, store.getDateTime(app));
        assertEquals("cafe", store.getCafeUrl(app));
        assertEquals("cafe-services", store.getCafeServicesUrl(app));
        assertEquals(4, app.getSharedPreferences(store.cafeFile, Context.MODE_PRIVATE).getInt(store.popTimesKey, 0));
    }

    @Test
    public void facebookTokenFileIsWipedWhole() {
        // The bs token goes into the same Facebook token file as the per-id tokens, so the map
        // holds 2 entries and clearing wipes both.
        store.putFacebookLgTk(app, SessionStore.facebookBsTokenKey, "bs-token");
        store.putFacebookLgTk(app, "fb-1", "token-1");

        assertEquals("bs-token", store.getFacebookBsToken(app));
        Map<String, Object> map = store.getFacebookLgTkMap(app);
        assertEquals(2, map.size());
        assertEquals("token-1", map.get("fb-1"));
        store.clearFacebookLgTk(app);
        assertTrue(store.getFacebookLgTkMap(app).isEmpty());
        assertEquals("", store.getFacebookBsToken(app));
    }

    @Test
    public void freeEntriesAreKeptInTheTokenFile() {
        store.saveValue(app, "currency_data", "{\"JPY\":1}");
        // saveValueForKey takes the value before the key, the reverse of saveValue.
        store.saveValueForKey(app, "fcm-value", "fcm_entry");

        assertEquals("{\"JPY\":1}", store.getValue(app, "currency_data"));
        assertEquals("fcm-value", store.getStoredValue(app, "fcm_entry"));
    }

    @Test
    public void serverAreaFallsBackToTheSdkArea() {
        // With no server area stored, the fallback is the SDK area "KR" from setUp. A later SDK
        // init area of "JP" does not feed this fallback, and an empty server area counts as unset
        // again.
        assertEquals("KR", store.getServerAreaOrDefault(app));
        store.setServerArea(app, "TW");
        store.setSdkInitArea(app, "JP");

        assertEquals("TW", store.getServerAreaValue(app));
        assertEquals("TW", store.getServerAreaOrDefault(app));
        assertEquals("JP", store.getSdkInitArea(app));
        store.setServerArea(app, "");
        assertEquals("KR", store.getServerAreaOrDefault(app));
    }

    @Test
    public void accountSettingsAreKept() {
        // Defaults: no ad config, account type 0, and getInitStatus with a null Context gives 0
        // rather than failing.
        assertNull(store.getAdConfig(app));
        assertEquals(0, store.getAccountType(app));
        assertEquals(0, store.getInitStatus(null));
        store.setEmail(app, "a@example.com");
        store.setShareLink(app, "share");
        store.setFcmToken(app, "fcm");
        store.setNotifyEmailStatus(app, true);
        store.setNotifyEmailAllow(app, "1");
        store.setEmulatorLimit(app, true);

        assertEquals("a@example.com", store.getEmail(app));
        assertEquals("share", store.getShareLink(app));
        assertEquals("fcm", store.getFcmToken(app));
        assertTrue(store.getNotifyEmailStatus(app));
        assertEquals("1", store.getNotifyEmailAllow(app));
        assertTrue(store.isEmulatorLimited(app));
    }
}

/*
 * A runnable walkthrough, written as a test that asserts nothing, of a host using the store. It
 * starts the SDK, saves one init and one login response in that order and prints what the getters
 * return. The output mirrors the behaviour the SessionStore tests check.
 */
package example;

import android.app.Application;

import com.google.gson.Gson;
import com.springgame.sdk.SPGameSdk;
import com.springgame.sdk.bean.InitBean;
import com.springgame.sdk.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionStore;

/**
 * Plays the host's part: starts the SDK with the application, then saves an init and a login
 * response through the SessionStore that the SDK hands out and prints what is read back.
 * Run it with: mvn -B test -Dtest=SessionStoreExample
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreExample {

    @Test
    public void run() {
        // Robolectric supplies the Application that a real host would pass in.
        Application app = RuntimeEnvironment.getApplication();
        // Records the application and "KR" as the SDK area before the store is used.
        SPGameSdk.GAME_SDK.init(app, "KR");
        SessionStore store = SPGameSdk.GAME_SDK.getTokenLogic();

        Gson gson = new Gson();
        // Only the google and line login flags are set, so both print 1 and the other flags stay
        // 0. flush_num and flush_time print as register number 3 and interval 7.
        InitBean init = gson.fromJson("{\"uid\":\"device-42\",\"log_on\":\"1\",\"area\":\"JP\","
                + "\"login_way\":{\"google\":1,\"line\":1},\"flush_num\":3,\"flush_time\":7,"
                + "\"cafe_url\":\"https://cafe.example\"}", InitBean.class);
        // new_user 1 and a rewarded id are given, but no interstitial id.
        LoginBean login = gson.fromJson("{\"username\":\"player1\",\"user_uid\":\"u-1001\","
                + "\"currency\":\"JPY\",\"new_user\":1,\"ad_config\":{\"rewarded\":\"rw-1\"}}", LoginBean.class);

        store.saveInit(app, "access-abc", init);
        store.saveLogin(app, "login-xyz", login);

        System.out.println("access token: " + store.getAccessToken(app));
        System.out.println("device uid:   " + store.getDeviceUid(app));
        System.out.println("login google: " + store.getLoginGoogle(app) + ", line: " + store.getLoginLine(app));
        System.out.println("register:     number " + store.getRegisterNumber(app) + ", interval " + store.getRegisterInterval(app));
        // Area "JP" is not "GL", so the server area and the SDK init area both print JP.
        System.out.println("areas:        server " + store.getServerAreaValue(app) + ", sdk init " + store.getSdkInitArea(app));
        System.out.println("cafe url:     " + store.getCafeUrl(app));
        System.out.println("login token:  " + store.getLoginToken(app));
        System.out.println("username:     " + store.getUsername(app) + " (" + store.getUserId(app) + ")");
        System.out.println("currency:     " + store.getCurrencyCode(app));
        // getAdConfig gives null when a login carries no ad_config, so this line depends on the
        // login above including one.
        System.out.println("rewarded ad:  " + store.getAdConfig(app).getRewarded());
        System.out.println("logged in:    " + SPGameSdk.GAME_SDK.isLogin());
    }
}

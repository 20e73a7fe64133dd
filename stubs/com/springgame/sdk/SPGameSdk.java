// Stand-in for the outside SDK's entry point, which no registry serves: it holds the application,
// the SDK's area, the logged-in flag and the one SessionStore that the SDK hands out.
package com.springgame.sdk;

import android.app.Application;

import app.session.SessionStore;

public enum SPGameSdk {
    GAME_SDK;

    private final SessionStore tokenLogic = new SessionStore();
    private Application application;
    private String sdkArea;
    private boolean login;

    public void init(Application application, String sdkArea) {
        this.application = application;
        this.sdkArea = sdkArea;
    }

    public SessionStore getTokenLogic() {
        return tokenLogic;
    }

    public Application getApplication() {
        return application;
    }

    public String getSdkArea() {
        return sdkArea;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}

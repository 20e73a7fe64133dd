// Stand-in for the outside SDK's login response, filled by Gson from the JSON keys that name its fields.
package com.springgame.sdk.bean;

public class LoginBean {
    private String test_devices;
    private String username;
    private int account_type;
    private int init_status;
    private String currency;
    private String uuid;
    private String ip;
    private String timezone;
    private String user_uid;
    private String login_code;
    private AdConfigBean ad_config;
    private String official_open;
    private String official_web_url;
    private String c_url;
    private int c_open;
    private int new_user;

    public String getTest_devices() {
        return test_devices;
    }

    public String getUsername() {
        return username;
    }

    public int getAccount_type() {
        return account_type;
    }

    public int getInit_status() {
        return init_status;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIp() {
        return ip;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getLogin_code() {
        return login_code;
    }

    public AdConfigBean getAd_config() {
        return ad_config;
    }

    public String getOfficial_open() {
        return official_open;
    }

    public String getOfficial_web_url() {
        return official_web_url;
    }

    public String getC_url() {
        return c_url;
    }

    public int getC_open() {
        return c_open;
    }

    public int getNew_user() {
        return new_user;
    }

    public static class AdConfigBean {
        private String rewarded;
        private String interstitial;

        public String getRewarded() {
            return rewarded;
        }

        public String getInterstitial() {
            return interstitial;
        }
    }
}

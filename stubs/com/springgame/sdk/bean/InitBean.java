// Stand-in for the outside SDK's init response, filled by Gson from the JSON keys that name its fields.
package com.springgame.sdk.bean;

public class InitBean {
    private String uid;
    private LoginWayBean login_way;
    private String google_key;
    private String line_client_id;
    private String log_on;
    private int flush_num;
    private int flush_time;
    private int state;
    private String defray_key;
    private int user_level_status;
    private String kakao_key;
    private int open;
    private int pop_times;
    private String cafe_url;
    private String services_url;
    private String area;
    private String game_naver_client_id;
    private String game_naver_client_secret;
    private int window_alert;

    public String getUid() {
        return uid;
    }

    public LoginWayBean getLogin_way() {
        return login_way;
    }

    public String getGoogle_key() {
        return google_key;
    }

    public String getLine_client_id() {
        return line_client_id;
    }

    public String getLog_on() {
        return log_on;
    }

    public int getFlush_num() {
        return flush_num;
    }

    public int getFlush_time() {
        return flush_time;
    }

    public int getState() {
        return state;
    }

    public String getDefray_key() {
        return defray_key;
    }

    public int getUser_level_status() {
        return user_level_status;
    }

    public String getKakao_key() {
        return kakao_key;
    }

    public int getOpen() {
        return open;
    }

    public int getPop_times() {
        return pop_times;
    }

    public String getCafe_url() {
        return cafe_url;
    }

    public String getServices_url() {
        return services_url;
    }

    public String getArea() {
        return area;
    }

    public String getGame_naver_client_id() {
        return game_naver_client_id;
    }

    public String getGame_naver_client_secret() {
        return game_naver_client_secret;
    }

    public int getWindow_alert() {
        return window_alert;
    }

    public static class LoginWayBean {
        private int facebook;
        private int tourist;
        private int google;
        private int twitter;
        private int line;
        private int kakao;
        private int naver;
        private int repeater;

        public int getFacebook() {
            return facebook;
        }

        public int getTourist() {
            return tourist;
        }

        public int getGoogle() {
            return google;
        }

        public int getTwitter() {
            return twitter;
        }

        public int getLine() {
            return line;
        }

        public int getKakao() {
            return kakao;
        }

        public int getNaver() {
            return naver;
        }

        public int getRepeater() {
            return repeater;
        }
    }
}

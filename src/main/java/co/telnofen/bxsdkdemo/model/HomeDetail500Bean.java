package co.telnofen.bxsdkdemo.model;

/**
 * One article with its expert; detail.expiretime is "0" for an article that is not there.
 */
public class HomeDetail500Bean {
    private DetailBean detail;
    private ExpertinfoBean expertinfo;

    public DetailBean getDetail() {
        return detail;
    }

    public ExpertinfoBean getExpertinfo() {
        return expertinfo;
    }

    public static class DetailBean {
        private String title;
        private String publishtime;
        private String freecontent;
        /**
         * Kept as text, so compare it with "0" by equals, not as a number.
         */
        private String expiretime;

        public String getTitle() {
            return title;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getFreecontent() {
            return freecontent;
        }

        public String getExpiretime() {
            return expiretime;
        }
    }

    public static class ExpertinfoBean {
        private String nickname;
        /**
         * Field names are the JSON keys. Renaming skill_cn or headimg breaks parsing with no
         * error; the value just stays null.
         */
        private String skill_cn;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getSkill_cn() {
            return skill_cn;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}

package co.telnofen.bxsdkdemo.model;

import java.util.List;

/**
 * One page of hot articles: {"data":{"information":[{"id":..., "title":...}]}}.
 */
public class Home500Bean {
    /**
     * Missing keys stay null, so getData() and getInformation() may return null for an empty or
     * odd answer.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InformationBean> information;

        public List<InformationBean> getInformation() {
            return information;
        }

        public static class InformationBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

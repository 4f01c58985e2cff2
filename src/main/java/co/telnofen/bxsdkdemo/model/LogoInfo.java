package co.telnofen.bxsdkdemo.model;

/**
 * The sign-in server's answer: msg is "success" or the reason it refused.
 */
public class LogoInfo {
    /**
     * Null when the answer has no msg key, so compare with "success".equals(msg).
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}

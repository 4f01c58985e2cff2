package co.telnofen.bxsdkdemo.ui.activity;

/**
 * The site's expert forecast page, shown as AnalyzeActivity shows its page.
 */
public class ForecastActivity extends AnalyzeActivity {

    /**
     * Only the address differs; the intent extras come from AnalyzeActivity.onCreate.
     */
    @Override
    protected String pageUrl() {
        return "https://m.500.com/info/ssq/yuce/";
    }
}

package co.telnofen.bxsdkdemo.util;

/**
 * Lookup in arr is by position, not by gameCode. A lottery added to or moved in home_list.json
 * needs its row here at the same index, with all three columns.
 */
public class Constants {
    /**
     * One row a lottery of the home list (res/raw/home_list.json), in its order: the chart pages of
     * 冷热分析, 龙虎路珠 and 定位走势.
     */
    public static final String[][] arr = {
            {"https://m.500.com/datachart/bjpk10/lrfx.html", "https://m.500.com/datachart/bjpk10/lhlz.html", "https://m.500.com/datachart/bjpk10/dwzs.html"},
            {"https://m.500.com/datachart/cqssc/lrfx.html", "https://m.500.com/datachart/cqssc/lhlz.html", "https://m.500.com/datachart/cqssc/dwzs.html"},
            {"https://m.500.com/datachart/xylhc/lrfx.html", "https://m.500.com/datachart/xylhc/lhlz.html", "https://m.500.com/datachart/xylhc/dwzs.html"},
            {"https://m.500.com/datachart/jsk3/lrfx.html", "https://m.500.com/datachart/jsk3/lhlz.html", "https://m.500.com/datachart/jsk3/dwzs.html"},
            {"https://m.500.com/datachart/gd11x5/lrfx.html", "https://m.500.com/datachart/gd11x5/lhlz.html", "https://m.500.com/datachart/gd11x5/dwzs.html"},
            {"https://m.500.com/datachart/xyft/lrfx.html", "https://m.500.com/datachart/xyft/lhlz.html", "https://m.500.com/datachart/xyft/dwzs.html"},
            {"https://m.500.com/datachart/tjssc/lrfx.html", "https://m.500.com/datachart/tjssc/lhlz.html", "https://m.500.com/datachart/tjssc/dwzs.html"},
            {"https://m.500.com/datachart/fc3d/lrfx.html", "https://m.500.com/datachart/fc3d/lhlz.html", "https://m.500.com/datachart/fc3d/dwzs.html"}
    };
}

package co.telnofen.bxsdkdemo.util.image;

import co.telnofen.bxsdkdemo.R;

import java.util.List;

public class LotteryUtil {

    //龙虎类型
    //0 --> 冠亚和 和 1-5龙虎
    public static final int GUANYAHE_15LONGHU = 0;
    //1 --> 总和 和 1号龙虎
    public static final int ZONGHE_1LONGHU = 1;
    //2 --> 总和
    public static final int ZONGHE = 2;
    //3 --> 总和 和 鱼虾蟹
    public static final int ZONGHE_YUXIAXIE = 3;

    //球类型
    //0 --> 全红
    public static final int ALL_RED = 0;
    //1 --> 方块
    public static final int FANG_KUAI = 1;
    //2 --> 骰子
    public static final int SEZI = 2;
    //3 --> 一蓝
    public static final int ONEBLUE = 3;

    /**
     * 根据Code获取name
     */
    public static String getNameByCode(String code) {
        // Unknown codes return "".
        String name = "";
        if (code.equals("cqssc"))
            name = "重庆时时彩";
        if (code.equals("bjpk10"))
            name = "北京PK10";
        if (code.equals("jspk10"))
            name = "秒速赛车";
        if (code.equals("jsft"))
            name = "秒速飞艇";
        if (code.equals("xyft"))
            name = "幸运飞艇";
        if (code.equals("jsssc"))
            name = "秒速时时彩";
        if (code.equals("xykl8"))
            name = "幸运快乐8";
        if (code.equals("xydd"))
            name = "幸运蛋蛋";
        if (code.equals("xylhc"))
            name = "幸运六合彩";
        if (code.equals("cqxync"))
            name = "幸运农场";
        if (code.equals("jsk3"))
            name = "江苏快3";
        if (code.equals("tjssc"))
            name = "天津时时彩";
        if (code.equals("xjssc"))
            name = "新疆时时彩";
        if (code.equals("gd11x5"))
            name = "广东11选5";
        if (code.equals("gdkl10"))
            name = "广东快乐十分";
        if (code.equals("fc3d"))
            name = "福彩3D";
        return name;
    }

    /**
     * 根据Code获取game_type对应的ImageResource
     */
    public static int getImageResourceByCode(String code) {
        // Unknown codes return 0, which names no drawable, so callers must handle it. Several
        // codes share one image; for example, cqssc, jsssc, tjssc and xjssc all use
        // lottery_shishicai.
        int resourceID = 0;
        if (code.equals("cqssc"))
            resourceID = R.drawable.lottery_shishicai;
        if (code.equals("bjpk10"))
            resourceID = R.drawable.lottery_pailie3;
        if (code.equals("jspk10"))
            resourceID = R.drawable.jssc1;
        if (code.equals("jsft"))
            resourceID = R.drawable.xyft1;
        if (code.equals("jsssc"))
            resourceID = R.drawable.lottery_shishicai;
        if (code.equals("xyft"))
            resourceID = R.drawable.xyft1;
        if (code.equals("xykl8"))
            resourceID = R.drawable.lottery_basketball;
        if (code.equals("xydd"))
            resourceID = R.drawable.xydd;
        if (code.equals("xylhc"))
            resourceID = R.drawable.lottery_gd115;
        if (code.equals("cqxync"))
            resourceID = R.drawable.lottery_jx115;
        if (code.equals("jsk3"))
            resourceID = R.drawable.lottery_kuai3;
        if (code.equals("tjssc"))
            resourceID = R.drawable.lottery_shishicai;
        if (code.equals("xjssc"))
            resourceID = R.drawable.lottery_shishicai;
        if (code.equals("gd11x5"))
            resourceID = R.drawable.lottery_115xl;
        if (code.equals("gdkl10"))
            resourceID = R.drawable.klsf;
        if (code.equals("fc3d"))
            resourceID = R.drawable.lottery_fucai3d;
        return resourceID;
    }

    /**
     * 根据Code获取球形
     */
    public static int getQiuType(String code) {
        // Starts at ALL_RED, so the explicit ALL_RED checks below leave it unchanged. Only jsk3
        // gets SEZI and only xylhc gets ONEBLUE; xjssc and unknown codes stay ALL_RED.
        int qiuType = ALL_RED;
        if (code.equals("bjpk10"))
            qiuType = FANG_KUAI;
        if (code.equals("xyft"))
            qiuType = FANG_KUAI;
        if (code.equals("cqssc"))
            qiuType = ALL_RED;
        if (code.equals("cqxync"))
            qiuType = ALL_RED;
        if (code.equals("gd11x5"))
            qiuType = ALL_RED;
        if (code.equals("jsk3"))
            qiuType = SEZI;
        if (code.equals("gdkl10"))
            qiuType = ALL_RED;
        if (code.equals("jspk10"))
            qiuType = FANG_KUAI;
        if (code.equals("jsssc"))
            qiuType = ALL_RED;
        if (code.equals("tjssc"))
            qiuType = ALL_RED;
        if (code.equals("xykl8"))
            qiuType = ALL_RED;
        if (code.equals("jsft"))
            qiuType = FANG_KUAI;
        if (code.equals("fc3d"))
            qiuType = ALL_RED;
        if (code.equals("xydd"))
            qiuType = ALL_RED;
        if (code.equals("xylhc"))
            qiuType = ONEBLUE;
        return qiuType;
    }

    /**
     * 根据Code获取期数说明
     */
    public static String getQI(String code, int cycle) {
        // cycle is inserted as given; fc3d ignores it. Unknown codes return "".
        String str = "";
        if (code.equals("bjpk10"))
            str = "每5分钟一期，全天" + cycle + "期";
        if (code.equals("xyft"))
            str = "每5分钟一期，全天" + cycle + "期";
        if (code.equals("cqssc"))
            str = "10:00-22:00，十分钟一期，全天" + cycle + "期";
        if (code.equals("cqxync"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("gd11x5"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("jsk3"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("gdkl10"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("jspk10"))
            str = "每75秒一期，全天" + cycle + "期";
        if (code.equals("jsssc"))
            str = "每75秒一期，全天" + cycle + "期";
        if (code.equals("tjssc"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("xykl8"))
            str = "每5分钟一期，全天" + cycle + "期";
        if (code.equals("jsft"))
            str = "每75秒一期，全天" + cycle + "期";
        if (code.equals("fc3d"))
            str = "每天一期 每晚 9:15开奖";
        if (code.equals("xjssc"))
            str = "每10分钟一期，全天" + cycle + "期";
        if (code.equals("xydd"))
            str = "每5分钟一期，全天" + cycle + "期";
        if (code.equals("xylhc"))
            str = "每5分钟一期，全天" + cycle + "期";
        return str;
    }

    /**
     * 根据Code获取龙虎类型
     */
    public static int getLongHuType(String code) {
        // Starts at GUANYAHE_15LONGHU, which unknown codes keep along with cqxync, gdkl10, jspk10
        // and jsft. The callers below switch on this value, so changing a code here changes its
        // labels and its data formatting together.
        int longHuType = GUANYAHE_15LONGHU;
        if (code.equals("bjpk10"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("xyft"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("cqssc"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("cqxync"))
            longHuType = GUANYAHE_15LONGHU;
        if (code.equals("gd11x5"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("jsk3"))
            longHuType = ZONGHE_YUXIAXIE;
        if (code.equals("gdkl10"))
            longHuType = GUANYAHE_15LONGHU;
        if (code.equals("jspk10"))
            longHuType = GUANYAHE_15LONGHU;
        if (code.equals("jsssc"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("tjssc"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("xykl8"))
            longHuType = ZONGHE;
        if (code.equals("jsft"))
            longHuType = GUANYAHE_15LONGHU;
        if (code.equals("fc3d"))
            longHuType = ZONGHE;
        if (code.equals("xjssc"))
            longHuType = ZONGHE_1LONGHU;
        if (code.equals("xydd"))
            longHuType = ZONGHE;
        if (code.equals("xylhc"))
            longHuType = ZONGHE;
        return longHuType;
    }

    /**
     * 根据Code来获取龙虎类型名称
     */
    public static String getLongHuName(String code) {
        // getLongHuType only returns the four constants, so one case always matches; ZONGHE maps
        // to "" just like the trailing return.
        int longHuType = getLongHuType(code);
        switch (longHuType) {
            case GUANYAHE_15LONGHU:
                return "1-5龙虎";
            case ZONGHE_1LONGHU:
                return "1号龙虎";
            case ZONGHE:
                return "";
            case ZONGHE_YUXIAXIE:
                return "鱼 虾 蟹";
        }
        return "";
    }

    /**
     * Only GUANYAHE_15LONGHU gets the spaced "冠 亚 和"; every other type gets "总和".
     */
    public static String getGuanYaHeName(String code) {
        int longHuType = getLongHuType(code);
        switch (longHuType) {
            case GUANYAHE_15LONGHU:
                return "冠 亚 和";
            case ZONGHE_1LONGHU:
                return "总和";
            case ZONGHE:
                return "总和";
            case ZONGHE_YUXIAXIE:
                return "总和";
        }
        return "";
    }

    /**
     * Both LONGHU types use the same 龙/虎 formatting. ZONGHE matches no case, so those codes return
     * "".
     */
    public static String getLongHuData(String code, List<Integer> list) {
        StringBuffer sb = new StringBuffer();
        int longHuType = getLongHuType(code);
        switch (longHuType) {
            case GUANYAHE_15LONGHU:
                sb.append(getLongHu(list));
                break;
            case ZONGHE_1LONGHU:
                sb.append(getLongHu(list));
                break;
            case ZONGHE_YUXIAXIE:
                sb.append(getYuXiaXie(list));
                break;
        }
        return sb.toString();
    }

    /**
     * Expects at least three entries: the sum, an odd flag and a big flag, where 1 means 单 or 大
     * and any other value means 双 or 小. For example, [15, 1, 0] gives "15 单 小". A shorter list
     * throws IndexOutOfBoundsException.
     */
    public static String getGuanYaHeData(List<Integer> list) {
        StringBuffer sb = new StringBuffer();
        sb.append(list.get(0) + " ");
        String oddEven = list.get(1) == 1 ? "单" : "双";
        sb.append(oddEven + " ");
        String bigSamll = list.get(2) == 1 ? "大" : "小";
        sb.append(bigSamll);
        return sb.toString();
    }

    /**
     * Each 1 becomes "龙 " and any other value becomes "虎 ", and the final space is cut, so [1, 2,
     * 1] gives "龙 虎 龙". An empty list makes substring(0, -1) throw, and a null element throws on
     * unboxing.
     */
    private static String getLongHu(List<Integer> list) {
        StringBuffer sb = new StringBuffer();
        for (Integer integer : list) {
            if (integer == 1)
                sb.append("龙 ");
            else
                sb.append("虎 ");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Values 1 to 6 map to labels and any other value is skipped. Unlike getLongHu, the trailing
     * space is kept, so [1, 5, 7] gives "鱼 蟹 ". A null element throws on unboxing.
     */
    private static String getYuXiaXie(List<Integer> list) {
        StringBuffer sb = new StringBuffer();
        for (Integer integer : list) {
            switch (integer) {
                case 1:
                    sb.append("鱼 ");
                    break;
                case 2:
                    sb.append("虾 ");
                    break;
                case 3:
                    sb.append("葫芦 ");
                    break;
                case 4:
                    sb.append("金钱 ");
                    break;
                case 5:
                    sb.append("蟹 ");
                    break;
                case 6:
                    sb.append("鸡 ");
                    break;
            }
        }
        return sb.toString();
    }
}

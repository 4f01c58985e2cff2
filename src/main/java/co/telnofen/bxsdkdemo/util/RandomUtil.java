/*
 * Produces colour strings and random integers from one shared Random whose seed is derived from
 * the app's process name, so the same process name always gives the same sequence. Call
 * getRandomUtil with a Context first: it creates the lazily built singleton and sets its Random,
 * and every drawing method reads that field. get_bg_header_color_ramdom caches its first colour in
 * a static field, so later calls return that same value. getFanColor and changeColor only convert
 * colour formats and never touch the Random.
 */
package co.telnofen.bxsdkdemo.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Random;

/**
 * 色值生成器，随机数生成器
 */
public class RandomUtil {

    /**
     * Static cache shared across instances; once it is set, every later call returns it and never
     * draws again.
     */
    private static String bg_header_ramdom = null;

    /**
     * 获取bg_header背景色值
     * @return 色值字符串
     */
    public String get_bg_header_color_ramdom() {
        // The first call draws from random, so getRandomUtil must already have created the
        // instance that sets it.
        if (bg_header_ramdom == null) {
            bg_header_ramdom = getRandomColor();
        }
        return bg_header_ramdom;
    }

    /**
     * Lazily created shared instance; only getRandomUtil assigns it, and only while it is still
     * null.
     */
    public static RandomUtil randomUtil = null;
    /**
     * Only getRandomUtil sets this field, so on an instance made with new it stays null and
     * getRandomColor or getRandomNum would throw NullPointerException.
     */
    private Random random = null;

    /**
     * 获取单例
     */
    public static RandomUtil getRandomUtil(Context context) {
        // The Context is only used on the first call; later calls ignore it and return the
        // existing instance.
        if (randomUtil == null) {
            randomUtil = new RandomUtil();
            randomUtil.random = getSingleRandom(context);
        }
        return randomUtil;
    }

    /**
     * 获取Random实例
     * @return random
     */
    public Random getRandom() {
        return random;
    }

    /**
     * 根据进程名生成唯一Random
     */
    private static Random getSingleRandom(Context context) {
        // The process name becomes a digit string. If no process matched, the name is "", so begin
        // is -16 and substring throws StringIndexOutOfBoundsException.
        String s = str2num(getAppProcessName(context));
        // Takes 15 characters, from length-16 up to but excluding the last character; for a
        // 20-character string that is indices 4 to 18. Fifteen digits always fit in a long.
        int begin = s.length() - 16, end = s.length() - 1;
        // Any character str2num leaves alone, such as an uppercase letter, ':' or '-', makes
        // Long.parseLong throw NumberFormatException.
        String seed = s.substring(begin, end);
        return new Random(Long.parseLong(seed));
    }

    /**
     * 非数字转数字
     */
    private static String str2num(String s) {
        // Dot and underscore are replaced first. Each replacement writes only digits, so later
        // letter rules never rewrite earlier output. For example, "co.b" becomes "co0b", then
        // "c90b", then "c9023", and finally "219023". Both 's' and 'c' map to "21", so different
        // names can give the same digits.
        s = s.replaceAll("\\.", "0");
        s = s.replaceAll("_", "1");
        s = s.replaceAll("q", "1");
        s = s.replaceAll("w", "2");
        s = s.replaceAll("e", "3");
        s = s.replaceAll("r", "4");
        s = s.replaceAll("t", "5");
        s = s.replaceAll("y", "6");
        s = s.replaceAll("u", "7");
        s = s.replaceAll("i", "8");
        s = s.replaceAll("o", "9");
        s = s.replaceAll("p", "26");
        s = s.replaceAll("a", "10");
        s = s.replaceAll("s", "21");
        s = s.replaceAll("d", "32");
        s = s.replaceAll("f", "43");
        s = s.replaceAll("g", "54");
        s = s.replaceAll("h", "65");
        s = s.replaceAll("j", "76");
        s = s.replaceAll("k", "87");
        s = s.replaceAll("l", "98");
        s = s.replaceAll("z", "19");
        s = s.replaceAll("x", "20");
        s = s.replaceAll("c", "21");
        s = s.replaceAll("v", "22");
        s = s.replaceAll("b", "23");
        s = s.replaceAll("n", "24");
        s = s.replaceAll("m", "25");
        return s;
    }

    /**
     * 获取当前进程名
     */
    private static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Returns the name of the first entry whose pid matches this process; with no match it
        // returns "", which then makes getSingleRandom throw.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 随机生成色值
     */
    public String getRandomColor() {
        // nextInt(256) gives 0 to 255, and its hex form has one or two characters; the lines below
        // pad it to two, so 10 becomes "A" and then "0A".
        String randomR = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String randomG = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String randomB = Integer.toHexString(random.nextInt(256)).toUpperCase();
        randomR = randomR.length() == 1 ? "0" + randomR : randomR;
        randomG = randomG.length() == 1 ? "0" + randomG : randomG;
        randomB = randomB.length() == 1 ? "0" + randomB : randomB;
        return "#" + randomR + randomG + randomB;
    }

    /**
     * 随机生成整数
     * @param bound 边界
     */
    public int getRandomNum(int bound) {
        // bound must be positive, or Random.nextInt throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    /**
     * 获取翻转色(取反色)，取每个色值分量的两位
     */
    public String getFanColor(String oColor) {
        // Expects "#RRGGBB": it drops the first character and reads three hex pairs. Shorter input
        // throws, and anything after the sixth hex digit is ignored. The result is in lowercase
        // hex.
        oColor = oColor.substring(1);
        String colorR = oColor.substring(0, 2);
        String colorG = oColor.substring(2, 4);
        String colorB = oColor.substring(4, 6);
        colorR = toColorPart(colorR);
        colorG = toColorPart(colorG);
        colorB = toColorPart(colorB);
        return "#" + colorR + colorG + colorB;
    }

    /**
     * 获取16进制部分色值
     * @param strColor 16进制字符串
     */
    private String toColorPart(String strColor) {
        // strColor is two hex digits here, so iColor and ires are 0x00..0xff.
        int iColor = Integer.valueOf(strColor, 16);
        // Inverts the component, then moves mid values away from the middle: 0x41 to 0x7f drop by
        // 0x40, and 0x80 to 0xbf rise by 0x40, so the result stays within 0x00 to 0xff. For
        // example, 0x90 inverts to 0x6f and becomes 0x2f.
        int ires = 0xff - iColor;
        if (ires > 0x40 && ires < 0x80)
            ires -= 0x40;
        else if (ires >= 0x80 && ires < 0xc0)
            ires += 0x40;
        strColor = Integer.toHexString(ires);
        // Pads single hex digits to two so the caller's "#RRGGBB" keeps its length.
        if (ires < 0x10)
            strColor = "0" + strColor;
        return strColor;
    }

    /**
     * Extracts red, green and blue from a packed int and drops alpha. Components are not
     * zero-padded and no '#' is added, so 0xFF0A0B0C gives "abc".
     */
    public String changeColor(int color) {
        StringBuffer strRtn = new StringBuffer();
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = (color & 0x000000FF);
        strRtn.append(Integer.toHexString(red));
        strRtn.append(Integer.toHexString(green));
        strRtn.append(Integer.toHexString(blue));
        return strRtn.toString();
    }
}

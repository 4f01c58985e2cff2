package co.telnofen.bxsdkdemo.widget;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A random pick of the number picker, as the balls' texts ("1" to "36" red, "1" to "16" blue).
 */
public class RandomUtils {

    public static ArrayList<String> creatRandom() {
        return pick(36, 6);
    }

    public static ArrayList<String> creatRandom2() {
        return pick(16, 1);
    }

    private static ArrayList<String> pick(int balls, int count) {
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 1; i <= balls; i++) {
            numbers.add("" + i);
        }
        // Shuffling and then taking the first count gives distinct numbers.
        Collections.shuffle(numbers);
        // Copied, so the result is not a view of the full list.
        return new ArrayList<>(numbers.subList(0, count));
    }
}

package co.telnofen.bxsdkdemo.widget;

public class MathC {

    /**
     * The bets (注) that red and blue picked balls make: every 6 of the red with every one of the
     * blue. 6 red and 1 blue make 1; fewer than 6 red or no blue make 0.
     */
    public static int number(int red, int blue) {
        if (red < 6 || blue < 1) {
            return 0;
        }
        long combinations = 1;
        for (int i = 0; i < 6; i++) {
            // Each step divides exactly. With 7 red it gives 7, 21, 35, 35, 21, 7; with 2 blue
            // that makes 14 bets.
            combinations = combinations * (red - i) / (i + 1);
        }
        return (int) (combinations * blue);
    }
}

package co.telnofen.bxsdkdemo.model;

/**
 * One ball of the number picker: its number, and color true while it is not picked.
 */
public class SelectionBean {
    /**
     * The number as text, as RandomUtils gives it: "7", never "07".
     */
    public String text;
    public boolean color;
}

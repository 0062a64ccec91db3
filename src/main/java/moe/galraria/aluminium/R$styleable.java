/*
 * Holds four static int arrays of fixed values with 2, 6, 5 and 1 entries; final fixes only each
 * array reference, not its elements.
 */
package moe.galraria.aluminium;

public abstract class R$styleable {

    public static final int[] attrIdsFirst = new int[] {2130968648, 2130969029};
    public static final int[] attrIdsSecond = new int[] {2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078};
    public static final int[] attrIdsThird = new int[] {2130969149, 2130969657, 2130969659, 2130969660, 2130969663};

    public static final int[] attrIdsFourth = new int[] {2130969658};
}

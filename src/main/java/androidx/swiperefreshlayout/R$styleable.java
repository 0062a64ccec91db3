/*
 * Exposes one static final int array with a single entry; its contents remain mutable.
 */
package androidx.swiperefreshlayout;

public abstract class R$styleable {
  public static final int[] a = new int[] { 2130969665 };
}

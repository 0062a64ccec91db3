/*
 * Holds one static int array of twelve entries, read by the shared field.
 */
package androidx.recyclerview;

public abstract class R$styleable {
  public static final int[] a = new int[] { 16842948, 16842987, 16842993, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969235, 2130969549, 2130969610, 2130969623 };
}

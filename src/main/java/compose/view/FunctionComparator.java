package compose.view;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * A [Comparator] that delegates to a function returning the comparison result.
 */
public final class FunctionComparator implements Comparator {
  public final Function2 comparator;

  public FunctionComparator(Function2 $comparator) {
    this.comparator = (Function2)$comparator;
  }

  @Override
  public final int compare(Object a, Object b) {
    // The function must return a Number, and its sign gives the order. A null result or a
    // non-Number result throws.
    return ((Number)this.comparator.invoke(a, b)).intValue();
  }
}

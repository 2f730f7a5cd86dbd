// Stand-in for the host framework: orders values of the same kind.
package javax.baja.nre.util;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BINumeric;

public final class SortUtil
{
  /** Numbers by value, absolute times by time; null comes first. */
  public static int compare(Object a, Object b)
  {
    if (a == null || b == null)
      return (a == null ? 0 : 1) - (b == null ? 0 : 1);
    if (a instanceof BAbsTime)
      return Long.compare(((BAbsTime)a).getMillis(), ((BAbsTime)b).getMillis());
    return Double.compare(((BINumeric)a).getNumeric(), ((BINumeric)b).getNumeric());
  }
}

package javax.baja.chart;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BINumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An axis: maps values from its range, min to max, linearly onto its display extent, start to end.
 * The range is NaN until the axis is fitted.
 */
public class BAxis
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BAxis.class);
  public Type getType() { return TYPE; }

  /** A number or a BAbsTime in display space. */
  public double toDisplaySpace(Object value)
  {
    return start + (toDouble(value) - min) / (max - min) * (end - start);
  }

  /** The number of a BINumeric, or the millis of a BAbsTime. */
  public static double toDouble(Object value)
  {
    return value instanceof BAbsTime ? ((BAbsTime)value).getMillis() : ((BINumeric)value).getNumeric();
  }

  double min = Double.NaN, max = Double.NaN;
  double start, end;
}

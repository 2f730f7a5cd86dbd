package javax.baja.chart;

/**
 * Tests of the trend flag bits of a row: start (0x01) begins a new line, hidden (0x04) is not drawn.
 */
public final class TrendFlags
{
  public static boolean isStart(int flags) { return (flags & 0x01) != 0; }
  public static boolean isHidden(int flags) { return (flags & 0x04) != 0; }
}

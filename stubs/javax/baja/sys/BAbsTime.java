// Stand-in for the host framework: an absolute time in milliseconds.
package javax.baja.sys;

public final class BAbsTime
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BAbsTime.class);
  public static final BAbsTime NULL = new BAbsTime(0);
  public static BAbsTime make(long millis) { return new BAbsTime(millis); }
  private BAbsTime(long millis) { this.millis = millis; }
  public long getMillis() { return millis; }
  public boolean isNull() { return this == NULL; }
  private final long millis;
}

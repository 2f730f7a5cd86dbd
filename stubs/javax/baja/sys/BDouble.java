// Stand-in for the host framework: a double value.
package javax.baja.sys;

public final class BDouble
  extends BNumber
{
  public static final Type TYPE = Sys.loadType(BDouble.class);
  public static BDouble make(double value) { return new BDouble(value); }
  private BDouble(double value) { this.value = value; }
  public double getNumeric() { return value; }
  private final double value;
}

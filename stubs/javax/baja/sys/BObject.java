// Stand-in for the host framework: the base of every object.
package javax.baja.sys;

public class BObject
{
  public static final Type TYPE = Sys.loadType(BObject.class);
  public Type getType() { return Sys.loadType(getClass()); }
  public BObject toDataValue() { return this; }
}

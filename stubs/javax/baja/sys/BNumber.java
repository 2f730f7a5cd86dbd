// Stand-in for the host framework: the base of the number types.
package javax.baja.sys;

public abstract class BNumber
  extends BObject
  implements BINumeric
{
  public static final Type TYPE = Sys.loadType(BNumber.class);
  public int getInt() { return (int)getNumeric(); }
}

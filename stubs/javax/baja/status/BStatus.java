// Stand-in for the host framework: status bits.
package javax.baja.status;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatus
  extends BObject
{
  public static final Type TYPE = Sys.loadType(BStatus.class);
  public static BStatus make(int bits) { return new BStatus(bits); }
  private BStatus(int bits) { this.bits = bits; }
  public int getBits() { return bits; }
  private final int bits;
}

// Stand-in for the host framework: a font.
package javax.baja.gx;

import javax.baja.sys.BObject;

public final class BFont
  extends BObject
{
  public static final BFont NULL = new BFont();
  private BFont() {}
}

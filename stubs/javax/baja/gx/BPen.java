// Stand-in for the host framework: a pen of a line width.
package javax.baja.gx;

import javax.baja.sys.BObject;

public final class BPen
  extends BObject
{
  public static BPen make(double width) { return new BPen(width); }
  private BPen(double width) { this.width = width; }
  final double width;
}

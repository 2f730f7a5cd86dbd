// Stand-in for the host framework: an RGB colour.
package javax.baja.gx;

import javax.baja.sys.BObject;

public final class BColor
  extends BObject
{
  public static final BColor white = make(0xffffff);
  public static BColor make(int rgb) { return new BColor(rgb); }
  private BColor(int rgb) { this.rgb = rgb; }
  public BBrush toBrush() { return new BBrush(this); }
  final int rgb;
}

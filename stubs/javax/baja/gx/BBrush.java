// Stand-in for the host framework: a brush of one colour; NULL has none.
package javax.baja.gx;

import javax.baja.sys.BObject;

public final class BBrush
  extends BObject
{
  public static final BBrush NULL = new BBrush(null);
  BBrush(BColor color) { this.color = color; }
  final BColor color;
}

// Stand-in for the host framework: a unit of a quantity, metric or english.
package javax.baja.units;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BObject;

public final class BUnit
  extends BObject
{
  /** Every unit made, in the order made. */
  static final List<BUnit> units = new ArrayList<>();
  public static final BUnit NULL = new BUnit("null", "", true, 1, 0);

  /** A value v of this unit is v * scale + offset of the quantity's base unit. */
  public BUnit(String name, String quantity, boolean metric, double scale, double offset)
  {
    this.name = name;
    this.quantity = quantity;
    this.metric = metric;
    this.scale = scale;
    this.offset = offset;
    units.add(this);
  }

  public boolean isNull() { return this == NULL; }
  public double convertTo(BUnit to, double value) { return (value * scale + offset - to.offset) / to.scale; }
  public String toString() { return name; }

  private final String name;
  final String quantity;
  final boolean metric;
  private final double scale, offset;
}

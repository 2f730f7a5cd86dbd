// Stand-in for the host framework: the unit system values are shown in.
package javax.baja.units;

public final class BUnitConversion
{
  /** 0 none, 1 metric, 2 english. */
  public static BUnitConversion make(int system) { return new BUnitConversion(system); }
  private BUnitConversion(int system) { this.system = system; }

  /** The unit itself when it is of the wanted system, else the first unit made for its quantity in that system. */
  public BUnit getDesiredUnit(BUnit unit)
  {
    if (system == 0 || unit.metric == (system == 1))
      return unit;
    for (BUnit u : BUnit.units)
      if (u.quantity.equals(unit.quantity) && u.metric == (system == 1))
        return u;
    return unit;
  }

  private final int system;
}

// Stand-in for the host framework: a property slot with its default value.
package javax.baja.sys;

public final class Property
{
  Property(BObject defaultValue) { this.defaultValue = defaultValue; }

  final BObject defaultValue;
}

// Stand-in for the host framework: anything with a numeric value.
package javax.baja.sys;

public interface BINumeric
{
  double getNumeric();
}

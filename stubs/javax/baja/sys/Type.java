// Stand-in for the host framework: the type of a class.
package javax.baja.sys;

public final class Type
{
  Type(Class<?> cls) { this.cls = cls; }

  public boolean is(Type t) { return t.cls.isAssignableFrom(cls); }

  private final Class<?> cls;
}

// Stand-in for the host framework: one Type per class.
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

public final class Sys
{
  public static synchronized Type loadType(Class<?> cls) { return types.computeIfAbsent(cls, Type::new); }

  private static final Map<Class<?>, Type> types = new HashMap<>();
}

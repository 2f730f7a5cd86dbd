// Stand-in for the host framework: an object with a parent, properties and actions.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BComplex
  extends BObject
{
  public BComplex getParent() { return parent; }

  public void add(String name, BComplex child) { child.parent = this; }

  public BObject get(Property p) { return values.containsKey(p) ? values.get(p) : p.defaultValue; }
  public void set(Property p, BObject value, Context cx) { values.put(p, value); }

  public static Property newProperty(int flags, BObject defaultValue, BFacets facets) { return new Property(defaultValue); }
  public static Action newAction(int flags, BObject defaultArg) { return new Action(); }

  /**
   * Calls the public method named "do" and the name of the static field that holds the action,
   * its first letter upper-cased.
   */
  public void invoke(Action action, BObject arg, Context cx)
  {
    try
    {
      for (Field f : getClass().getFields())
      {
        if (Modifier.isStatic(f.getModifiers()) && f.get(null) == action)
        {
          String name = f.getName();
          getClass().getMethod("do" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(this);
          return;
        }
      }
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    throw new IllegalArgumentException("Action is not a slot of " + getClass().getName());
  }

  private BComplex parent;
  private final Map<Property, BObject> values = new HashMap<>();
}

// Stand-in for the host framework: named values that describe a column or a table.
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

public final class BFacets
  extends BObject
{
  public static final BFacets NULL = new BFacets(new HashMap<>());

  /** A copy of facets with key set to value. */
  public static BFacets make(BFacets facets, String key, Object value)
  {
    Map<String, Object> map = new HashMap<>(facets.map);
    map.put(key, value);
    return new BFacets(map);
  }

  private BFacets(Map<String, Object> map) { this.map = map; }

  public boolean isNull() { return map.isEmpty(); }
  public Object get(String key) { return map.get(key); }
  public Object getFacet(String key) { return map.get(key); }
  public String gets(String key, String def) { return map.containsKey(key) ? (String)map.get(key) : def; }
  public int geti(String key, int def) { return map.containsKey(key) ? (Integer)map.get(key) : def; }

  private final Map<String, Object> map;
}

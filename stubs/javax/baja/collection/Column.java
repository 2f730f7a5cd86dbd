// Stand-in for the host framework: a table column.
package javax.baja.collection;

import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public final class Column
{
  public Column(String name, Type type, BFacets facets)
  {
    this.name = name;
    this.type = type;
    this.facets = facets;
  }

  public String getName() { return name; }
  public String getDisplayName(Context cx) { return name; }
  public Type getType() { return type; }
  public BFacets getFacets() { return facets; }

  private final String name;
  private final Type type;
  private final BFacets facets;
}

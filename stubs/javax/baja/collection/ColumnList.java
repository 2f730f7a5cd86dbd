// Stand-in for the host framework: a table's columns.
package javax.baja.collection;

import java.util.List;

public final class ColumnList
{
  ColumnList(List<Column> columns) { this.columns = columns; }

  /** The column of that name, or null when there is none. */
  public Column get(String name)
  {
    for (Column c : columns)
      if (c.getName().equals(name))
        return c;
    return null;
  }

  final List<Column> columns;
}

// Stand-in for the host framework: a table that holds its rows in memory.
package javax.baja.collection;

import java.util.List;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;

public final class MemoryTable
  implements BITable
{
  /** Each row holds one value per column, in the order of the columns. */
  public MemoryTable(BFacets facets, List<Column> columns, List<BObject[]> rows)
  {
    this.facets = facets;
    this.columns = new ColumnList(columns);
    this.rows = rows;
  }

  public ColumnList getColumns() { return columns; }
  public int size() { return rows.size(); }
  public BObject get(int row, Column column) { return rows.get(row)[columns.columns.indexOf(column)]; }
  public BFacets getTableFacets() { return facets; }

  private final BFacets facets;
  private final ColumnList columns;
  private final List<BObject[]> rows;
}

// Stand-in for the host framework: a table of rows and columns.
package javax.baja.collection;

import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;

public interface BITable
{
  ColumnList getColumns();
  int size();
  BObject get(int row, Column column);
  BFacets getTableFacets();
}

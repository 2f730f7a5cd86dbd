package javax.baja.chart.binding;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Identifies the column a series reads: a table column by its name, or the row index.
 */
public final class BColumnIdentifier
  extends BObject
{
  public static final BColumnIdentifier ROW_INDEX = new BColumnIdentifier(null);

  public static BColumnIdentifier makeTableColumn(String columnName) { return new BColumnIdentifier(columnName); }

  private BColumnIdentifier(String columnName) { this.columnName = columnName; }

  public boolean isRowIndex() { return columnName == null; }
  public boolean isTableColumn() { return columnName != null; }
  public String getColumnName() { return columnName; }

  public static final Type TYPE = Sys.loadType(BColumnIdentifier.class);
  public Type getType() { return TYPE; }

  private final String columnName;
}

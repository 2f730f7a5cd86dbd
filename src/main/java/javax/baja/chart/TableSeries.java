/*
 * Exposes two columns of a table as a chart series, with x at index 0 and y at index 1. Either
 * column may instead be the row index. The constructor resolves each column identifier into a
 * SeriesColumn. When the table has a usable trendFlags column, it also picks a reader that turns
 * each row's flags into an int, optionally adding a bit taken from a status column. Numeric
 * columns whose facets name a unit and a conversion are converted to the desired unit on read.
 * Each column's min and max are computed on first request and cached, though time columns prefer
 * the table's startTime and endTime facets.
 */
package javax.baja.chart;

import com.tridium.sys.Nre;

import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.gx.BBrush;
import javax.baja.gx.BPen;
import javax.baja.nre.util.SortUtil;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BINumeric;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;

/**
  A series implementation backed by a BITable.
*/
public class TableSeries extends Series
{

  /** 
    Create with the specified columns for x and y.
    @param  seriesName
    @param  table
    @param  xcol The name of the x column in the table.
    @param  ycol The name of the y column in the table.
  */
  public TableSeries(String seriesName, BITable table, String xcol, String ycol)
  {
    // Plain names become table-column identifiers, so a name missing from the table throws
    // IllegalArgumentException in toSeriesColumn.
    this(seriesName, table, BColumnIdentifier.makeTableColumn(xcol), BColumnIdentifier.makeTableColumn(ycol));
  }

  /** 
    Create with the specified columns for x and y.
    @param  seriesName
    @param  table
    @param  xColumn the BColumnIdentifier for the x column in the table.
    @param  yColumn the BColumnIdentifier for the y column in the table.
  */
  public TableSeries(String seriesName, BITable table, BColumnIdentifier xColumn, BColumnIdentifier yColumn)
  {
    // Default pen width is 1 and the default brush is the first default color. The six-argument
    // constructor replaces both afterwards.
    setPen(BPen.make(1.0));
    setBrush(BChartPane.DEFAULT_COLORS[0].toBrush());

    this.table = table;
    BFacets tf = table.getTableFacets();
    // A null name falls back to the table's tableName facet, or to an empty string when the table
    // has no facets.
    if (seriesName == null)
    {
      this.seriesName = "";
      if (tf != null)
        this.seriesName = tf.gets("tableName", "");
    }
    else
      this.seriesName = seriesName;

    // Index 0 is x and index 1 is y. The column accessors and getValue index this array directly,
    // so any other col throws ArrayIndexOutOfBoundsException.
    seriesCols = new SeriesColumn[2];
    seriesCols[0] = toSeriesColumn(table, xColumn);
    seriesCols[1] = toSeriesColumn(table, yColumn);

    ColumnList columns = table.getColumns();
    // With no trendFlags column, trendFlags stays null and getTrendFlags reports 0 for every row.
    Column flagsCol = columns.get("trendFlags");
    if (flagsCol != null)
    {
      // Only a status column of BStatus or number type supplies the extra 0x10 check. Any other
      // type leaves statusCol null.
      Column status = columns.get("status");
      TrendFlagsColumn statusCol = null;
      if (status != null)
      {
        if (status.getType().is(BStatus.TYPE))
          statusCol = new StatusToInt(status);
        else if (status.getType().is(BNumber.TYPE))
          statusCol = new NumberToInt(status, null);
      }

      // A number-typed column is read directly. Otherwise only row 0's data value is sampled: a
      // BNumber there selects DataValueToInt, while an empty table or any other value turns flags
      // off.
      if (flagsCol.getType().is(BNumber.TYPE))
        trendFlags = new NumberToInt(flagsCol, statusCol);
      else if (table.size() == 0)
        trendFlags = null;
      else
      {
        Object o = table.get(0, flagsCol).toDataValue();
        if (o instanceof BNumber)
          trendFlags = new DataValueToInt(flagsCol, statusCol);
        else
          trendFlags = null;
      }
    }
  }

  /**
    Create with the specified columns for x and y, plus specified
    brush and pen.<p>
  */
  public TableSeries(String seriesName, BITable table, BColumnIdentifier xColumn, BColumnIdentifier yColumn, BBrush brush, BPen pen)
  {
    this(seriesName, table, xColumn, yColumn);
    setBrush(brush);
    setPen(pen);
  }

  public String getName() { return seriesName; }

  public int getRowCount() { return table.size(); }
  public String getColumnName(int col) { return seriesCols[col].getName(); }
  public String getColumnDisplayName(int col) { return seriesCols[col].getDisplayName(null); }
  public Type getColumnType(int col) { return seriesCols[col].getType(); }
  public BFacets getColumnFacets(int col) { return seriesCols[col].getFacets(); }

  public Object getValue(int row, int col)
  {
    return seriesCols[col].getValue(table, row);
  }

  public int getTrendFlags(int row)
  {
    if (trendFlags == null)
      return 0;
    return trendFlags.getFlags(table, row);
  }

  /**
    Get the minimum for the column at index.  If this is a time column
    and there is a startTime facet we'll return the facet
    as the minimum for the column.
  */
  public Object getMin(int col)
  {
    // The type is compared with ==, so only a column typed exactly BAbsTime uses the startTime
    // facet. An absent or null facet falls back to the computed range.
    if (getColumnType(col) == BAbsTime.TYPE) 
    {
      BFacets facets = table.getTableFacets();
      BAbsTime startTime = null;
      if (facets != null)
      {
        startTime = (BAbsTime)facets.getFacet("startTime");
        if (startTime != null && !startTime.isNull())
          return startTime;
      }
    }
    return seriesCols[col].getRange(table).min;
  }

  /**
    Get the maximum for the column at index.  If this is a time column
    and there is an endTime facet we'll return the facet
    as the maximum for the column.
  */
  public Object getMax(int col)
  {
    if (getColumnType(col) == BAbsTime.TYPE) 
    {
      BFacets facets = table.getTableFacets();
      BAbsTime endTime = null;
      if (facets != null)
      {
        endTime = (BAbsTime)facets.getFacet("endTime");
        if (endTime != null && !endTime.isNull())
          return endTime;
      }
    }
    return seriesCols[col].getRange(table).max;
  }

  /**
   * The row index is tested first. A table column must exist by name, and any other identifier
   * kind throws IllegalArgumentException.
   */
  private final SeriesColumn toSeriesColumn(BITable table, BColumnIdentifier ident)
  {
    if (ident.isRowIndex())
      return new RowIndexColumn();
    if (ident.isTableColumn())
    {
      Column col = table.getColumns().get(ident.getColumnName());
      if (col == null)
        throw new IllegalArgumentException("Column does not exist: " + ident.getColumnName());
      return new TableColumn(col);
    }
    throw new IllegalArgumentException("Unsupported column identifier: " + ident);
  }

  private abstract class SeriesColumn
  {
    public abstract String getName();
    public String getDisplayName(Context cx) { return getName(); }
    public abstract Type getType();
    public abstract BFacets getFacets();
    public abstract Object getValue(BITable table, int row);

    /**
     * The range is computed on first request and cached per column. Nothing here clears the cache,
     * so later changes to the table do not show up in min or max.
     */
    public Range getRange(BITable table)
    {
      if (range == null)
        range = computeRange(table);
      return range;
    }

    /**
     * Scans rows in order, skipping rows hidden by the series trend flags and numeric values that
     * are NaN, and compares the rest with SortUtil.compare. Example: values 3, NaN, 1, 5 give min
     * 1 and max 5. If no row qualifies, min and max stay null.
     */
    public Range computeRange(BITable table)
    {
      Range r = new Range();
      boolean first = true;
      int size = table.size();
      for (int i=0; i<size; ++i)
      {
        int trend = getTrendFlags(i);
        if (TrendFlags.isHidden(trend)) continue;
        Object value = getValue(table, i);
        if (value instanceof BINumeric)
        {
          double d = ((BINumeric)value).getNumeric();
          if (Double.isNaN(d)) continue;
        }

        if (first)
        {
          r.min = value;
          r.max = value;
          first = false;
        }
        else
        {
          if (SortUtil.compare(value, r.min) < 0)
            r.min = value;
          if (SortUtil.compare(value, r.max) > 0)
            r.max = value;
        }
      }
      return r;
    }
    
// Fields ------------------------
    private Range range;
  }

  /**
    RowIndexColumn
   */
  private class RowIndexColumn
        extends SeriesColumn
  {
    public String getName() { return ""; }
    public String getDisplayName(Context cx) { return null; }
    public Type getType() { return BDouble.TYPE; }
    public BFacets getFacets() { return BFacets.NULL; }
    public Object getValue(BITable table, int row) { return BDouble.make(row); }

    /**
     * The range is fixed at 0 to size minus 1 without scanning, so hidden rows are not excluded,
     * and an empty table gives a max of -1.
     */
    public Range computeRange(BITable table)
    {
      Range r = new Range();
      r.min = BDouble.make(0.0);
      r.max = BDouble.make(table.size() - 1); 
      return r;
    }
  }


  /**
    TableColumn
   */
  private class TableColumn
        extends SeriesColumn
  {
    /**
     * Unit conversion is set up only for number-typed columns with non-null facets. The
     * unitConversion facet, defaulting to Nre.unitConversion, picks the conversion; a value of 0
     * turns it off, as does a missing or null units facet. When the desired unit differs,
     * colFacets becomes a copy carrying the desired unit, so the facets match what getValue
     * returns.
     */
    public TableColumn(Column c)
    {
      col = c;
      colFacets = col.getFacets();
      Type colType = getType();
      if (colType.is(BNumber.TYPE) &&
          colFacets != null && !colFacets.isNull())
      {
        colFacetUnits = (BUnit)colFacets.get("units");
        
        int dunit = colFacets.geti("unitConversion", Nre.unitConversion);
        if (colFacetUnits != null && !colFacetUnits.isNull() && dunit != 0)
        {
          BUnitConversion unitConversion = BUnitConversion.make(dunit);
          colDesiredUnits = unitConversion.getDesiredUnit(colFacetUnits);
          if (colDesiredUnits != colFacetUnits)
          {
            colFacets =  BFacets.make(colFacets,"units",colDesiredUnits);
          }
        }
      }
    }

    public String getDisplayName(Context cx) { return col.getDisplayName(cx); }
    public String getName() { return col.getName(); }
    public Type getType() { return col.getType(); }
    public BFacets getFacets() { return colFacets; }

    /**
     * Only numbers whose desired unit differs from the column's unit are converted. Converted
     * values always come back as BDouble, while all other cells are returned as stored.
     */
    public Object getValue(BITable table, int row)
    {
      BObject o = table.get(row, col);
      if (o instanceof BNumber && colDesiredUnits != null &&
            colFacetUnits != null && (colDesiredUnits != colFacetUnits))
      {
        double d = ((BNumber)o).getNumeric();
        d = colFacetUnits.convertTo(colDesiredUnits,d);
        return BDouble.make(d);
      }
      return o;
    }
// Fields ------------------------
    Column col;
    BFacets colFacets ;                                                   
    BUnit colFacetUnits ;
    BUnit colDesiredUnits ;
  }

  /**
   * Reads one row's trend flags as an int from a table column.
   */
  private abstract static class TrendFlagsColumn
  {
    public abstract int getFlags(BITable table, int row);
  }

  private static class StatusToInt extends TrendFlagsColumn
  {
    public StatusToInt(Column col) { column = col; }
    public int getFlags(BITable table, int row)
    {
      // Returns the status bits unchanged, and the flag readers test bit 0x10 of this value.
      return ((BStatus)table.get(row, column)).getBits();
    }
    Column column;
  }

  private static class NumberToInt extends TrendFlagsColumn
  {
    public NumberToInt(Column col, TrendFlagsColumn statusCol)
    {
      column = col;
      this.statusCol = statusCol;
    }
    /**
     * Example: a flags value of 1, with status bits containing 0x10, returns 1 | 4 = 5. With
     * statusCol null, the stored number is returned as it is.
     */
    public int getFlags(BITable table, int row)
    {
      // status bit 0x10 adds trend flag 0x04
      if (statusCol != null && (statusCol.getFlags(table, row) & 0x10) != 0)
        return ((BNumber)table.get(row, column)).getInt() | 4;
      else
        return ((BNumber)table.get(row, column)).getInt();
    }
    Column column;
    TrendFlagsColumn statusCol;
  }

  private static class DataValueToInt extends TrendFlagsColumn
  {
    public DataValueToInt(Column col, TrendFlagsColumn statusCol)
    {
      column = col;
      this.statusCol = statusCol;
    }
    /**
     * Works like NumberToInt, but first converts the cell with toDataValue. This reader is chosen
     * when the column's declared type is not a number but row 0 held one.
     */
    public int getFlags(BITable table, int row)
    {
      // status bit 0x10 adds trend flag 0x04
      if (statusCol != null && (statusCol.getFlags(table, row) & 0x10) != 0)
        return ((BNumber)table.get(row, column).toDataValue()).getInt() | 4;
      else
        return ((BNumber)table.get(row, column).toDataValue()).getInt();
    }
    Column column;
    TrendFlagsColumn statusCol;
  }

  private static class Range
  {
    Object min;
    Object max;
  }

  private BITable table;
  private String seriesName;
  private SeriesColumn[] seriesCols;
  private TrendFlagsColumn trendFlags;

}

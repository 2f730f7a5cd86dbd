/*
 * Tests table series over in-memory tables built by small helpers. It covers the name fallback to
 * the tableName facet, unit conversion of values and facets, and trend flags merged from a
 * trendFlags column and a status column. It also covers column ranges that leave out hidden and
 * NaN rows or come from startTime and endTime facets, the row-index x column, and the error for a
 * missing column.
 */
package javax.baja.chart;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.MemoryTable;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BINumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import org.junit.jupiter.api.Test;

class TableSeriesTest
{
  /**
   * Both units share a base, so 212 fahrenheit, (212 + 459.67) * 5/9 = 373.15, converts to 373.15
   * - 273.15 = 100 celsius.
   */
  static final BUnit CELSIUS = new BUnit("celsius", "temperature", true, 1, 273.15);
  static final BUnit FAHRENHEIT = new BUnit("fahrenheit", "temperature", false, 5.0 / 9, 459.67 * 5 / 9);

  /**
   * Each rows argument is one table row holding a value per column, in column order.
   */
  static BITable table(BFacets facets, List<Column> columns, BObject[]... rows) { return new MemoryTable(facets, columns, Arrays.asList(rows)); }
  static Column column(String name, Type type) { return new Column(name, type, BFacets.NULL); }
  static BObject[] row(BObject... values) { return values; }
  static double num(Object value) { return ((BINumeric)value).getNumeric(); }

  @Test
  void seriesOverATrendTable()
  {
    // A unitConversion of 1 asks for metric, so values in this column are reported in celsius.
    BFacets toMetric = BFacets.make(BFacets.make(BFacets.NULL, "units", FAHRENHEIT), "unitConversion", 1);
    BITable table = table(BFacets.make(BFacets.NULL, "tableName", "Outside"),
      List.of(column("time", BAbsTime.TYPE), new Column("temp", BDouble.TYPE, toMetric), column("trendFlags", BDouble.TYPE), column("status", BStatus.TYPE)),
      row(BAbsTime.make(1000), BDouble.make(50), BDouble.make(0), BStatus.make(0)),
      row(BAbsTime.make(2000), BDouble.make(212), BDouble.make(1), BStatus.make(0)),
      row(BAbsTime.make(3000), BDouble.make(-40), BDouble.make(0), BStatus.make(0x10)));
    TableSeries s = new TableSeries("Air", table, "time", "temp");

    assertEquals("Air", s.getName());
    // With a null name the series falls back to the table's tableName facet.
    assertEquals("Outside", new TableSeries(null, table, "time", "temp").getName());
    assertEquals(2000, ((BAbsTime)s.getValue(1, 0)).getMillis());
    assertEquals(100, num(s.getValue(1, 1)), 1e-9);
    assertSame(CELSIUS, s.getColumnFacets(1).get("units"));
    // Row 2 stores trend flags 0, but its status 0x10 sets the hidden bit 4.
    assertEquals(List.of(0, 1, 4), List.of(s.getTrendFlags(0), s.getTrendFlags(1), s.getTrendFlags(2)));
    // The stale row is hidden, so it is left out of both ranges.
    assertEquals(1000, ((BAbsTime)s.getMin(0)).getMillis());
    assertEquals(2000, ((BAbsTime)s.getMax(0)).getMillis());
    // The minimum is 10, from 50 F; the hidden row's -40 would otherwise set it.
    assertEquals(10, num(s.getMin(1)), 1e-9);
    assertEquals(100, num(s.getMax(1)), 1e-9);
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TableSeries("Air", table, "time", "humidity"));
    assertEquals("Column does not exist: humidity", e.getMessage());
  }

  @Test
  void rangesSkipNaNTakeTimeFacetsAndCountRows()
  {
    // startTime and endTime table facets set the x range to 0..9000, though the rows only span
    // 1000..3000.
    BFacets times = BFacets.make(BFacets.make(BFacets.NULL, "startTime", BAbsTime.make(0)), "endTime", BAbsTime.make(9000));
    BITable table = table(times, List.of(column("time", BAbsTime.TYPE), column("value", BDouble.TYPE)),
      row(BAbsTime.make(1000), BDouble.make(3)), row(BAbsTime.make(2000), BDouble.make(Double.NaN)), row(BAbsTime.make(3000), BDouble.make(-1)));
    TableSeries s = new TableSeries("s", table, "time", "value");
    assertEquals(0, ((BAbsTime)s.getMin(0)).getMillis());
    assertEquals(9000, ((BAbsTime)s.getMax(0)).getMillis());
    // The NaN row is skipped, so y runs from -1 to 3.
    assertEquals(-1, num(s.getMin(1)));
    assertEquals(3, num(s.getMax(1)));

    TableSeries byRow = new TableSeries("s", table, BColumnIdentifier.ROW_INDEX, BColumnIdentifier.makeTableColumn("value"));
    // With the row index as x, the x value of row 2 is the number 2, and the range runs from 0 to
    // the last row.
    assertEquals(2, num(byRow.getValue(2, 0)));
    assertEquals(0, num(byRow.getMin(0)));
    assertEquals(2, num(byRow.getMax(0)));
  }

  @Test
  void unitsStayWhenNoConversionIsAskedOrNeeded()
  {
    BFacets celsius = BFacets.make(BFacets.make(BFacets.NULL, "units", CELSIUS), "unitConversion", 1);
    BFacets none = BFacets.make(BFacets.NULL, "units", FAHRENHEIT);
    TableSeries s = new TableSeries("s", table(BFacets.NULL, List.of(new Column("c", BDouble.TYPE, celsius), new Column("f", BDouble.TYPE, none)),
      row(BDouble.make(20), BDouble.make(68))), "c", "f");
    // Conversion is asked for, but the column is already celsius, so 20 stays 20.
    assertEquals(20, num(s.getValue(0, 0)));
    // This column has no unitConversion facet, so 68 fahrenheit is left as it is.
    assertEquals(68, num(s.getValue(0, 1)));
    assertSame(FAHRENHEIT, s.getColumnFacets(1).get("units"));
  }

  @Test
  void trendFlagsComeFromNumbersOrDataValuesWithStatusHiding()
  {
    // A numeric status column; flags in a column that is not of a number type.
    BITable table = table(BFacets.NULL, List.of(column("v", BDouble.TYPE), column("trendFlags", BObject.TYPE), column("status", BDouble.TYPE)),
      row(BDouble.make(1), BDouble.make(1), BDouble.make(0x10)), row(BDouble.make(2), BDouble.make(0), BDouble.make(0)));
    TableSeries s = new TableSeries("s", table, "v", "v");
    // Status 0x10 adds the hidden bit 4 to the start flag 1 read from a trendFlags column of
    // BObject type, giving 5.
    assertEquals(5, s.getTrendFlags(0));
    assertEquals(0, s.getTrendFlags(1));

    // Without a trendFlags column the status column is not read.
    assertEquals(0, new TableSeries("s", table(BFacets.NULL, List.of(column("v", BDouble.TYPE), column("status", BStatus.TYPE)),
      row(BDouble.make(1), BStatus.make(0x10))), "v", "v").getTrendFlags(0));
    // A first value that is not a number leaves no flags.
    assertEquals(0, new TableSeries("s", table(BFacets.NULL, List.of(column("v", BDouble.TYPE), column("trendFlags", BObject.TYPE)),
      row(BDouble.make(1), BAbsTime.make(1))), "v", "v").getTrendFlags(0));
  }
}

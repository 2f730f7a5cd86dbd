/*
 * Abstract row source that a chart reads: column 0 supplies x values and column 1 y values. getMin
 * and getMax give each column's range for fitting axes, and BChart.fitAxes skips a null bound. The
 * brush and pen hold the drawing style and are null until set.
 */
package javax.baja.chart;

import javax.baja.gx.BBrush;
import javax.baja.gx.BPen;
import javax.baja.sys.BFacets;
import javax.baja.sys.Type;

/**
 * A series of rows to chart. Column 0 holds the x values and column 1 the y values.
 */
public abstract class Series
{
  public abstract String getName();
  public abstract int getRowCount();
  public abstract String getColumnName(int col);
  public abstract String getColumnDisplayName(int col);
  public abstract Type getColumnType(int col);
  public abstract BFacets getColumnFacets(int col);
  public abstract Object getValue(int row, int col);
  public abstract int getTrendFlags(int row);
  public abstract Object getMin(int col);
  public abstract Object getMax(int col);

  public BBrush getBrush() { return brush; }
  public void setBrush(BBrush brush) { this.brush = brush; }

  public BPen getPen() { return pen; }
  public void setPen(BPen pen) { this.pen = pen; }

  private BBrush brush;
  private BPen pen;
}

package javax.baja.chart;

import javax.baja.gx.Graphics;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * Base chart widget. Painting lays the axes over the widget, x from 0 to its width and y from its
 * height to 0, fits them when any has no range yet, then draws through doPaint.
 */
public abstract class BChart
  extends BWidget
{
  public static final Type TYPE = Sys.loadType(BChart.class);
  public Type getType() { return TYPE; }

  public BChart() { this(new ChartModel()); }
  public BChart(ChartModel model) { this.model = model; }

  public ChartModel getModel() { return model; }

  public abstract void doPaint(Graphics g);

  public void paint(Graphics g)
  {
    boolean fitted = true;
    for (int i = 0; i < model.getSpecCount(); ++i)
    {
      BAxis x = model.getSpec(i).getXAxis();
      BAxis y = model.getSpec(i).getYAxis();
      x.start = 0;
      x.end = getWidth();
      y.start = getHeight();
      y.end = 0;
      fitted &= !Double.isNaN(x.min + x.max + y.min + y.max);
    }
    if (!fitted)
      fitAxes();
    doPaint(g);
  }

  /**
   * Sets each axis to the union of the ranges of the series drawn on it, column 0 for x and 1 for
   * y, leaving out null bounds. A range whose ends are equal is widened by 1 each side.
   */
  void fitAxes()
  {
    int n = model.getSpecCount();
    for (int i = 0; i < n; ++i)
    {
      ChartSpec spec = model.getSpec(i);
      spec.getXAxis().min = spec.getXAxis().max = spec.getYAxis().min = spec.getYAxis().max = Double.NaN;
    }
    for (int i = 0; i < n; ++i)
    {
      ChartSpec spec = model.getSpec(i);
      for (int col = 0; col < 2; ++col)
      {
        BAxis axis = col == 0 ? spec.getXAxis() : spec.getYAxis();
        Object min = spec.getSeries().getMin(col);
        Object max = spec.getSeries().getMax(col);
        if (min != null)
          axis.min = Double.isNaN(axis.min) ? BAxis.toDouble(min) : Math.min(axis.min, BAxis.toDouble(min));
        if (max != null)
          axis.max = Double.isNaN(axis.max) ? BAxis.toDouble(max) : Math.max(axis.max, BAxis.toDouble(max));
      }
    }
    for (int i = 0; i < n; ++i)
    {
      for (BAxis axis : new BAxis[] { model.getSpec(i).getXAxis(), model.getSpec(i).getYAxis() })
      {
        if (axis.min == axis.max)
        {
          axis.min -= 1;
          axis.max += 1;
        }
      }
    }
  }

  private final ChartModel model;
}

package javax.baja.chart;

import java.util.HashSet;
import java.util.Set;
import javax.baja.gx.BColor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * Holds a chart and zooms and pans its axes. An axis that several specs share moves once.
 */
public class BChartPane
  extends BWidget
{
  public static final Type TYPE = Sys.loadType(BChartPane.class);
  public Type getType() { return TYPE; }

  public static final BColor[] DEFAULT_COLORS =
  {
    BColor.make(0x1f77b4), BColor.make(0xd62728), BColor.make(0x2ca02c), BColor.make(0xff7f0e)
  };

  public BChartPane(BChart chart)
  {
    this.chart = chart;
    add("chart", chart);
    noZoom();
  }

  /** Fits the axes to the ranges of the series. */
  public void noZoom() { chart.fitAxes(); }
  /** Doubles every axis's range about its centre. */
  public void zoomOut() { move(true, true, 0, 2); }
  public void panLeft() { move(true, false, -0.25, 1); }
  public void panRight() { move(true, false, 0.25, 1); }
  public void panUp() { move(false, true, 0.25, 1); }
  public void panDown() { move(false, true, -0.25, 1); }

  /**
   * Moves the centre of each chosen axis by shift times its range, then scales the range about
   * that centre.
   */
  private void move(boolean x, boolean y, double shift, double scale)
  {
    ChartModel model = chart.getModel();
    Set<BAxis> axes = new HashSet<>();
    for (int i = 0; i < model.getSpecCount(); ++i)
    {
      if (x) axes.add(model.getSpec(i).getXAxis());
      if (y) axes.add(model.getSpec(i).getYAxis());
    }
    for (BAxis axis : axes)
    {
      double range = axis.max - axis.min;
      double centre = (axis.min + axis.max) / 2 + shift * range;
      axis.min = centre - range * scale / 2;
      axis.max = centre + range * scale / 2;
    }
  }

  private final BChart chart;
}

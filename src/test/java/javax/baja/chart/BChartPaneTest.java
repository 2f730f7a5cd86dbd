/*
 * Drives a chart pane through a pan control and checks the axis ranges after each action. A y axis
 * shared by two specs moves once per action, and the actions do nothing when the control has no
 * pane.
 */
package javax.baja.chart;

import static javax.baja.chart.BLineChartTest.series;
import static org.junit.jupiter.api.Assertions.*;

import com.tridium.chart.BAbstractPanControl;
import org.junit.jupiter.api.Test;

class BChartPaneTest
{
  static void assertRange(double min, double max, BAxis... axes)
  {
    for (BAxis axis : axes)
      assertEquals(min + ".." + max, axis.min + ".." + axis.max);
  }

  @Test
  void panControlActionsZoomAndPanTheChartPane()
  {
    // Two series with x from 0 to 2 share the y axis, which fits the union of their y values.
    BAxis x1 = new BAxis(), x2 = new BAxis(), y = new BAxis();
    BChartPane pane = new BChartPane(new BLineChart(new ChartModel(
      new ChartSpec(series(new int[3], 0.0, 4.0, 2.0), x1, y), new ChartSpec(series(new int[3], 6.0, 8.0, 8.0), x2, y))));
    BAbstractPanControl control = new BAbstractPanControl() {{ chart = pane; }};
    assertRange(0, 2, x1, x2);
    assertRange(0, 8, y);

    control.zoomOut();
    assertRange(-1, 3, x1, x2);
    // Zooming doubles the range about its centre: y 0..8, centre 4, becomes -4..12.
    assertRange(-4, 12, y);
    control.panLeft();
    control.panUp();
    // A pan shifts the centre by a quarter of the range: x centre 1 minus 1 gives -2..2, and y
    // centre 4 plus 4 gives 0..16.
    assertRange(-2, 2, x1, x2);
    assertRange(0, 16, y);
    control.panRight();
    control.panDown();
    assertRange(-1, 3, x1, x2);
    assertRange(-4, 12, y);
    control.noZoom();
    assertRange(0, 2, x1, x2);
    assertRange(0, 8, y);
  }

  @Test
  void actionsDoNothingWithoutAPane()
  {
    BAbstractPanControl control = new BAbstractPanControl() {};
    control.zoomOut();
    control.noZoom();
    control.panLeft();
    control.panRight();
    control.panUp();
    control.panDown();
  }
}

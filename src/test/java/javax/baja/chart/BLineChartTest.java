package javax.baja.chart;

import static javax.baja.chart.TableSeriesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.gx.Graphics;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import org.junit.jupiter.api.Test;

class BLineChartTest
{
  /** A series of ys at x 0, 1, 2... with the rows' trend flags; a null y is a null cell. */
  static TableSeries series(int[] flags, Double... ys)
  {
    BObject[][] rows = new BObject[ys.length][];
    for (int i = 0; i < ys.length; ++i)
      rows[i] = row(ys[i] == null ? null : BDouble.make(ys[i]), BDouble.make(flags[i]));
    return new TableSeries("s", table(BFacets.NULL, List.of(column("y", BDouble.TYPE), column("trendFlags", BDouble.TYPE)), rows),
      BColumnIdentifier.ROW_INDEX, BColumnIdentifier.makeTableColumn("y"));
  }

  /**
   * The lines a 90 x 40 chart strokes for that series. Unless fit, x runs from 0 to 9 and y from 0
   * to 4, so a step of x is 10 pixels and of y is -10.
   */
  static List<String> paint(boolean fit, int[] flags, Double... ys)
  {
    BAxis x = new BAxis(), y = new BAxis();
    if (!fit)
    {
      x.min = y.min = 0;
      x.max = 9;
      y.max = 4;
    }
    BLineChart chart = new BLineChart(new ChartModel(new ChartSpec(series(flags, ys), x, y)));
    chart.setSize(90, 40);
    List<String> lines = new ArrayList<>();
    chart.paint(new Graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics())
    {
      public void strokeLine(double x1, double y1, double x2, double y2) { lines.add(x1 + "," + y1 + "-" + x2 + "," + y2); }
    });
    return lines;
  }

  @Test
  void paintsEachSeriesAsLinesOverTheFittedAxes()
  {
    assertEquals(List.of("0.0,40.0-30.0,0.0", "30.0,0.0-60.0,40.0", "60.0,40.0-90.0,0.0"), paint(true, new int[4], 0.0, 4.0, 0.0, 4.0));
    // A flat series is widened by 1 each side, so it is drawn across the middle.
    assertEquals(List.of("0.0,20.0-90.0,20.0"), paint(true, new int[2], 2.0, 2.0));
  }

  @Test
  void hiddenRowsBreakAndStartFlagsBeginALine()
  {
    assertEquals(List.of("20.0,20.0-30.0,10.0"), paint(false, new int[] { 0, 4, 0, 0 }, 0.0, 1.0, 2.0, 3.0));
    assertEquals(List.of("0.0,40.0-10.0,0.0", "20.0,40.0-30.0,0.0"), paint(false, new int[] { 0, 0, 1, 0 }, 0.0, 4.0, 0.0, 4.0));
  }

  @Test
  void nullRowsAreJoinedAcross()
  {
    assertEquals(List.of("0.0,40.0-10.0,0.0", "10.0,0.0-30.0,40.0"), paint(false, new int[4], 0.0, 4.0, null, 0.0));
    // A null first row leaves no point to draw from.
    assertEquals(List.of("10.0,30.0-20.0,20.0"), paint(false, new int[3], null, 1.0, 2.0));
  }

  @Test
  void nearlyStraightRunsAreFolded()
  {
    assertEquals(List.of("0.0,40.0-30.0,9.0"), paint(false, new int[4], 0.0, 1.0, 2.1, 3.1));
    assertEquals(List.of("0.0,40.0-30.0,40.0", "30.0,40.0-40.0,0.0"), paint(false, new int[5], 0.0, 0.0, 0.0, 0.0, 4.0));
    // A start flag ends the run being folded.
    assertEquals(List.of("0.0,40.0-10.0,30.0"), paint(false, new int[] { 0, 0, 1 }, 0.0, 1.0, 2.0));
  }
}

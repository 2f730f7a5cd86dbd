/*
 * Builds an in-memory trend table of eight hourly readings and wraps it in two table series that
 * share its temperature column. One series takes x from the timestamps and the other from the row
 * index, and the program prints what each series reports. Both then go on one line chart that
 * shares a y axis. The pane's constructor fits the axes, so the first paint draws the fitted view,
 * and the pan control's moves change the ranges the second paint uses.
 */
import com.tridium.chart.BAbstractPanControl;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.baja.chart.BAxis;
import javax.baja.chart.BChartLegend;
import javax.baja.chart.BChartPane;
import javax.baja.chart.BLineChart;
import javax.baja.chart.ChartModel;
import javax.baja.chart.ChartSpec;
import javax.baja.chart.TableSeries;
import javax.baja.chart.binding.BColumnIdentifier;
import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.MemoryTable;
import javax.baja.gx.BPen;
import javax.baja.gx.Graphics;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.units.BUnit;
import javax.imageio.ImageIO;

/**
 * Charts a day of outside air temperatures: writes OUTDIR/chart.png, then pans and zooms it into
 * OUTDIR/chart-zoomed.png, and prints what the series, the legend and a missing column give.
 */
public class ChartExample
{
  public static void main(String[] args) throws Exception
  {
    File out = new File(args[0]);
    new BUnit("celsius", "temperature", true, 1, 273.15);
    // Both units rest on one base: 50 fahrenheit gives 50*5/9 + 459.67*5/9 = 283.15, as does 10
    // celsius with 10*1 + 273.15.
    BUnit fahrenheit = new BUnit("fahrenheit", "temperature", false, 5.0 / 9, 459.67 * 5 / 9);

    // Row 3 starts a new line and row 6 is stale, so hidden.
    double[] temps = { 50, 54, 61, 66, 70, 68, 140, 59 };
    List<BObject[]> rows = new ArrayList<>();
    // Row i is stamped i hours after time zero; TableSeriesTest shows a status of 0x10 becoming
    // trend flag 4, which keeps the 140 out of both ranges.
    for (int i = 0; i < temps.length; ++i)
      rows.add(new BObject[] { BAbsTime.make(i * 3600000L), BDouble.make(temps[i]), BDouble.make(i == 3 ? 1 : 0), BStatus.make(i == 6 ? 0x10 : 0) });
    // A unitConversion of 1 asks for metric, so the series report celsius and the y range runs
    // from 10 (50 F) to about 21.1 (70 F).
    BFacets units = BFacets.make(BFacets.make(BFacets.NULL, "units", fahrenheit), "unitConversion", 1);
    BITable table = new MemoryTable(BFacets.make(BFacets.NULL, "tableName", "Outside air"), List.of(
      new Column("timestamp", BAbsTime.TYPE, BFacets.NULL), new Column("temperature", BDouble.TYPE, units),
      new Column("trendFlags", BDouble.TYPE, BFacets.NULL), new Column("status", BStatus.TYPE, BFacets.NULL)), rows);

    TableSeries byTime = new TableSeries("Temperature", table, "timestamp", "temperature");
    // With no name this series takes the table's tableName facet, and its x runs over row indexes
    // 0 to 7.
    TableSeries byRow = new TableSeries(null, table, BColumnIdentifier.ROW_INDEX, BColumnIdentifier.makeTableColumn("temperature"),
      BChartPane.DEFAULT_COLORS[1].toBrush(), BPen.make(3));
    for (TableSeries s : new TableSeries[] { byTime, byRow })
    {
      System.out.println(s.getName() + ": " + s.getColumnName(0) + " " + BAxis.toDouble(s.getMin(0)) + ".." + BAxis.toDouble(s.getMax(0))
        + ", " + s.getColumnName(1) + " in " + s.getColumnFacets(1).get("units") + " " + BAxis.toDouble(s.getMin(1)) + ".." + BAxis.toDouble(s.getMax(1)));
      for (int row = 0; row < s.getRowCount(); ++row)
        System.out.println("  " + BAxis.toDouble(s.getValue(row, 0)) + " " + BAxis.toDouble(s.getValue(row, 1)) + " flags " + s.getTrendFlags(row));
    }

    BAxis temperature = new BAxis();
    BLineChart chart = new BLineChart(new ChartModel(new ChartSpec(byRow, new BAxis(), temperature), new ChartSpec(byTime, new BAxis(), temperature)));
    chart.setSize(640, 320);
    BChartPane pane = new BChartPane(chart);
    paint(chart, new File(out, "chart.png"));
    // The initializer block points the control's chart field at the pane. zoomOut doubles each
    // range about its centre and each pan shifts the centre by a quarter of the range, so the
    // row-index axis 0..7 becomes -3.5..10.5 and then -7..7.
    BAbstractPanControl control = new BAbstractPanControl() {{ chart = pane; }};
    control.zoomOut();
    control.panLeft();
    control.panUp();
    paint(chart, new File(out, "chart-zoomed.png"));

    BChartLegend legend = new BChartLegend()
    {
      public void computePreferredSize() { setPreferredSize(160, 20 * chart.getModel().getSpecCount()); }
    };
    pane.add("legend", legend);
    System.out.println("legend: in the chart pane " + (legend.getPane() == pane) + ", " + legend.getPreferredWidth(0) + " x " + legend.getPreferredHeight(0));

    try
    {
      new TableSeries("Humidity", table, "timestamp", "humidity");
    }
    catch (IllegalArgumentException e)
    {
      // Prints Column does not exist: humidity, the message TableSeriesTest expects.
      System.out.println(e.getMessage());
    }
  }

  private static void paint(BLineChart chart, File file) throws Exception
  {
    // The image takes the chart's size, which paint also uses as the axes' display extent.
    BufferedImage image = new BufferedImage((int)chart.getWidth(), (int)chart.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // A TYPE_INT_RGB image starts black, so it is cleared to white first.
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    chart.paint(new Graphics(g));
    ImageIO.write(image, "png", file);
    System.out.println("wrote " + file);
  }
}

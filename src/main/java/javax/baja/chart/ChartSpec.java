package javax.baja.chart;

/**
 * A series with the x and y axes it is drawn against. Specs may share an axis.
 */
public class ChartSpec
{
  public ChartSpec(Series series, BAxis xAxis, BAxis yAxis)
  {
    this.series = series;
    this.xAxis = xAxis;
    this.yAxis = yAxis;
  }

  public Series getSeries() { return series; }
  public BAxis getXAxis() { return xAxis; }
  public BAxis getYAxis() { return yAxis; }

  private final Series series;
  private final BAxis xAxis;
  private final BAxis yAxis;
}

package javax.baja.chart;

/**
 * The specs a chart draws, in drawing order.
 */
public class ChartModel
{
  public ChartModel(ChartSpec... specs) { this.specs = specs; }

  public int getSpecCount() { return specs.length; }
  public ChartSpec getSpec(int index) { return specs[index]; }

  private final ChartSpec[] specs;
}

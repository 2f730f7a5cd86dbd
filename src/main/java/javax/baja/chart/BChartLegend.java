/*
 * Abstract base for a chart legend widget with background, fill and font properties. getPane finds
 * the enclosing chart pane by walking up the parent chain. Both preferred-size queries recompute
 * the preferred size before returning it.
 */
package javax.baja.chart;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.sys.BComplex;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public abstract class BChartLegend
    extends BWidget
{

  public BChartLegend()
  {}

  public BChartPane getPane()
  {
    BComplex container = getParent();
    // Walks ancestors until the first BChartPane. When there is none the loop ends at null, and
    // casting null returns null, so callers must handle a legend that sits outside any pane.
    for(; container != null && container instanceof BChartPane == false; container = container.getParent());
    return (BChartPane)container;
  }

  /**
   * The constraint argument is ignored, and getPreferredWidth ignores its own in the same way.
   * computePreferredSize runs again on every call, before the stored height is read.
   */
  public double getPreferredHeight(double widthConstraint)
  {
    computePreferredSize();
    return getPreferredHeight();
  }

  public double getPreferredWidth(double heightConstraint)
  {
    computePreferredSize();
    return getPreferredWidth();
  }

  public static final Property background;
  public BBrush getBackground() { return (BBrush)get(background); }
  public void setBackground(BBrush v) { set(background,v,null); }

  public static final Property fill;
  public BBrush getFill() { return (BBrush)get(fill); }
  public void setFill(BBrush v) { set(fill,v,null); }

  public static final Property font;
  public BFont getFont() { return (BFont)get(font); }
  public void setFont(BFont v) { set(font,v,null); }

  public static final Type TYPE;
  public Type getType() { return TYPE; }
  
/*+ ------------ BEGIN BAJA AUTOCODE ------------ +*/
// ----------------------------------------------------------------
// Class "BChartLegend"
// ----------------------------------------------------------------

  static
  {
    // Defaults are a white background brush, the null brush for fill and the null font.
    background = newProperty(0, BColor.white.toBrush(), null);
    fill = newProperty(0, BBrush.NULL, null);
    font = newProperty(0, BFont.NULL, null);
    TYPE = Sys.loadType(BChartLegend.class);
  }

/*+ ------------ END BAJA AUTOCODE -------------- +*/

}

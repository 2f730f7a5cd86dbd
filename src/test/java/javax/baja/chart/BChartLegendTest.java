/*
 * Checks that a chart legend finds its chart pane through any ancestor widget, keeps the size
 * computePreferredSize sets, and holds its background, fill and font.
 */
package javax.baja.chart;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.Graphics;
import javax.baja.ui.BWidget;
import org.junit.jupiter.api.Test;

class BChartLegendTest
{
  static class Legend extends BChartLegend
  {
    public void computePreferredSize() { setPreferredSize(120, 30); }
  }

  @Test
  void legendFindsItsPaneAndKeepsItsSizeAndBrushes()
  {
    BChartPane pane = new BChartPane(new BLineChart());
    BWidget box = new BWidget();
    pane.add("box", box);
    Legend nested = new Legend(), direct = new Legend();
    box.add("legend", nested);
    pane.add("legend", direct);
    assertSame(pane, nested.getPane());
    assertSame(pane, direct.getPane());
    // A legend added to no widget has no pane, so getPane gives null.
    assertNull(new Legend().getPane());

    assertEquals(120, nested.getPreferredWidth(0));
    assertEquals(30, nested.getPreferredHeight(0));

    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    // BBrush has no public colour accessor, so the background is read by setting it on a Graphics
    // over a 1 x 1 image and asking the AWT context for its colour.
    new Graphics(g).setBrush(nested.getBackground());
    assertEquals(Color.WHITE, g.getColor());
    assertSame(BBrush.NULL, nested.getFill());
    assertSame(BFont.NULL, nested.getFont());
    BBrush red = BColor.make(0xff0000).toBrush();
    nested.setBackground(red);
    nested.setFill(red);
    assertSame(red, nested.getBackground());
    assertSame(red, nested.getFill());
  }
}

// Stand-in for the host framework: a widget with a size and a preferred size.
package javax.baja.ui;

import javax.baja.gx.Graphics;
import javax.baja.sys.BComplex;

public class BWidget
  extends BComplex
{
  public void paint(Graphics g) {}

  public void setSize(double width, double height)
  {
    this.width = width;
    this.height = height;
  }
  public double getWidth() { return width; }
  public double getHeight() { return height; }

  public void computePreferredSize() {}
  public void setPreferredSize(double width, double height)
  {
    preferredWidth = width;
    preferredHeight = height;
  }
  public double getPreferredWidth() { return preferredWidth; }
  public double getPreferredHeight() { return preferredHeight; }

  private double width, height, preferredWidth, preferredHeight;
}
